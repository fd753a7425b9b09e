/*
 * Serves the settings screen with three Retrofit requests: reading the voice notification switch,
 * saving it and querying authentication status. Each returns an Observable that the caller must
 * subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SettingModel extends BaseModel implements ISettingContract.Model {
    @Override
    public Observable<BaseHttpResult<Boolean>> voiceInformGet() {
        // The setting comes back as a boxed Boolean inside the result, so it can be null and
        // should not be unboxed unchecked.
        return RetrofitUtils.getRetrofitService().voiceInformGet();
    }

    @Override
    public Observable<BaseHttpResult> voiceInformSetting(RequestBody body) {
        return RetrofitUtils.getRetrofitService().voiceInformSetting(body);
    }

    @Override
    public Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody body) {
        // getAuthInfo forwards the caller's body to queryAuth and returns an Authentication
        // result.
        return RetrofitUtils.getRetrofitService().queryAuth(body);
    }
}
