/*
 * Fetches one Payment record by detail id through the shared Retrofit service.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentDetailsContract;
import com.fenvalin.redianbusiness.module.entity.Payment;

import io.reactivex.Observable;

public class PaymentDetailsModel extends BaseModel implements IPaymentDetailsContract.Model {
    /**
     * The detailId goes to the service as given, with no check for null or empty ids, and the
     * stream is returned without subscribing.
     */
    @Override
    public Observable<BaseHttpResult<Payment>> merchantReceiptDetail(String detailId) {
        return RetrofitUtils.getRetrofitService().merchantReceiptDetail(detailId);
    }
}
