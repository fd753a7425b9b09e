/*
 * Reads AuthInfo through the shared Retrofit service; the model holds no state and takes no
 * arguments.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IApplyPaymentCodeContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

import io.reactivex.Observable;

public class ApplyPaymentCodeModel extends BaseModel implements IApplyPaymentCodeContract.Model {

    /**
     * Makes the same service call as ShopDetailModel.getAuthStatus, so both models get the same
     * AuthInfo result shape.
     */
    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }

}
