/*
 * Sends the takeout and store approval submissions for the success-tips screen. Both take no body
 * and match the same two calls in BusinessRegisterModel, and each request is sent only when its
 * Observable is subscribed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISuccessTipsContract;

import io.reactivex.Observable;

public class SuccessTipsModel extends BaseModel implements ISuccessTipsContract.Model {

    @Override
    public Observable<BaseHttpResult> takeoutApproveSubmit() {
        return RetrofitUtils.getRetrofitService().takeoutApproveSubmit();
    }

    @Override
    public Observable<BaseHttpResult> storeApproveSubmit() {
        return RetrofitUtils.getRetrofitService().storeApproveSubmit();
    }
}
