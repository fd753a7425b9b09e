/*
 * Forwards the prepared request body unchanged to the shared Retrofit service's merchant call.
 * Threading and subscription are left to the presenter.
 */
package com.fenvalin.redianbusiness.module.business.login.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.login.contract.IInviteCodeContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class InviteCodeModel extends BaseModel implements IInviteCodeContract.Model {
    @Override
    public Observable<BaseHttpResult> bind(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchant(requestBody);
    }
}
