/*
 * Supplies the business-registration presenter with three network sources: a batch of system texts
 * looked up by key, and two approval submissions that take no arguments. Each method only forwards
 * to the Retrofit service, so the returned Observable sends nothing until it is subscribed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IBusinessRegisterContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class BusinessRegisterModel extends BaseModel implements IBusinessRegisterContract.Model {

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Fetches four agreement and intro entries by key in a single request; the leading 1 is
        // passed through unchanged.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,"service_agreement_merchants","intro_merchants","privacy_agreement_merchants","enter_agreement_merchants");
    }

    @Override
    public Observable<BaseHttpResult> takeoutApproveSubmit() {
        return RetrofitUtils.getRetrofitService().takeoutApproveSubmit();
    }

    @Override
    public Observable<BaseHttpResult> storeApproveSubmit() {
        return RetrofitUtils.getRetrofitService().storeApproveSubmit();
    }
}
