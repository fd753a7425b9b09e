/*
 * Wraps four Retrofit requests for real-name authentication: submitting, updating, requesting a
 * verification code and checking one. Each forwards a caller-built RequestBody unchanged and
 * returns a cold Observable, so nothing is sent until something subscribes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IRealNameAuthContract;
import com.fenvalin.redianbusiness.module.entity.RealNameResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RealNameAuthModel extends BaseModel implements IRealNameAuthContract.Model {


    @Override
    public Observable<BaseHttpResult<RealNameResult>> uploadAuth(RequestBody body) {
        return  RetrofitUtils.getRetrofitService().uploadAuth(body);
    }

    @Override
    public Observable<BaseHttpResult> getVerify(RequestBody body) {
        // Method names differ from the service calls: getVerify maps to getVerifyCode and
        // checkVerify to checkVerifyCode. The model enforces no order between requesting a code
        // and checking it.
        return RetrofitUtils.getRetrofitService().getVerifyCode(body);
    }

    @Override
    public Observable<BaseHttpResult> updateAuth(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateAuth(body);
    }

    @Override
    public Observable<BaseHttpResult> checkVerify(RequestBody body) {
        return RetrofitUtils.getRetrofitService().checkVerifyCode(body);
    }
}
