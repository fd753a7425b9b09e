package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinancialReconciliationContract;
import com.fenvalin.redianbusiness.module.entity.FinanceCheck;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FinancialReconciliationModel extends BaseModel implements IFinancialReconciliationContract.Model{

    /**
     * The request body is passed on as is. The caller must build and encode its fields itself.
     */
    @Override
    public Observable<BaseHttpResult<FinanceCheck>> merchantFinanceMsg(RequestBody body) {
        return RetrofitUtils.getRetrofitService().merchantFinanceMsg(body);
    }
}
