/*
 * Implements the login model by handing each request straight to the shared Retrofit service
 * without transforming it. Presenters apply scheduling and subscribe to the returned Observables.
 */
package com.fenvalin.redianbusiness.module.business.login.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements ILoginContract.Model {
    @Override
    public Observable<BaseHttpResult> getVerify(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getVerify(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<LoginInfo>> login(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().login(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Requests four merchant content entries by fixed key in one call, with a leading argument
        // of 1 passed as is. The list the view gets is whatever the service returns for these
        // keys, so changing a key here changes what the login screen can show.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,
                "service_agreement_merchants",
                "intro_merchants",
                "privacy_agreement_merchants",
                "enter_agreement_merchants");
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }
}
