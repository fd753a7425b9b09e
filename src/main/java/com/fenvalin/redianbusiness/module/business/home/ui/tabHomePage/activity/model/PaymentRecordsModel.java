package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentRecordsContract;
import com.fenvalin.redianbusiness.module.entity.Payment;

import io.reactivex.Observable;

import java.util.List;

public class PaymentRecordsModel extends BaseModel implements IPaymentRecordsContract.Model {
    /**
     * The time bounds arrive as Strings while paging values are ints. All four go to the service
     * unchanged, with no range check.
     */
    @Override
    public Observable<BaseHttpResult<List<Payment>>> merchantReceiptList(String startTime, String endTime, int pageNum, int pageSize) {
        return RetrofitUtils.getRetrofitService().merchantReceiptList(startTime, endTime, pageNum, pageSize);
    }
}
