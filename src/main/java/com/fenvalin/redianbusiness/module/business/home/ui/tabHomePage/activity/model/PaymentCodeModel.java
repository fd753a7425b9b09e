/*
 * Reads the merchant's ReceiptInfo and issues an apply request, both through the shared Retrofit
 * service, with no arguments and no stored state.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentCodeContract;
import com.fenvalin.redianbusiness.module.entity.ReceiptInfo;

import io.reactivex.Observable;

public class PaymentCodeModel extends BaseModel implements IPaymentCodeContract.Model{
    @Override
    public Observable<BaseHttpResult<ReceiptInfo>> merchantReceiptCode() {
        return RetrofitUtils.getRetrofitService().merchantReceiptCode();
    }

    /**
     * Typed as raw BaseHttpResult, so no payload type is declared for the apply response.
     */
    @Override
    public Observable<BaseHttpResult> applyReceiptCode() {
        return RetrofitUtils.getRetrofitService().applyReceiptCode();
    }
}
