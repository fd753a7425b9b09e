/*
 * Maps each login-contract call onto one method of the shared Retrofit service and returns the
 * Observable without subscribing. The presenter then adds the lifecycle transformer and its
 * observer. Verification and login forward the request body the presenter built, while system info
 * and auth status take no input from the caller.
 */
package com.fenvalin.redianbusiness.module.agent.login.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements ILoginContract.Model {

    @Override
    public Observable<BaseHttpResult> getVerify(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getAgentVerify(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<LoginInfo>> login(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().agentLogin(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Fixed arguments: a first value of 2 plus four keys naming the agent's service agreement,
        // intro, privacy agreement and enter agreement entries, so callers cannot choose which
        // entries are fetched.
        return RetrofitUtils.getRetrofitService().getSystemInfo(2,"service_agreement_proxy","intro_proxy","privacy_agreement_proxy","enter_agreement_proxy");
    }

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().agentGetAuthStatus();
    }
}
