/*
 * Implements ISettingContract.Model as three direct service calls: read the voice-notification
 * flag, write it from a caller-built body, and query authentication. Nothing is cached, so a read
 * after a write asks the service again.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SettingModel extends BaseModel implements ISettingContract.Model{
    /**
     * The flag arrives as a boxed Boolean inside the result, so it can be null rather than false.
     */
    @Override
    public Observable<BaseHttpResult<Boolean>> voiceInformGet() {
        return RetrofitUtils.getRetrofitService().voiceInformGet();
    }

    @Override
    public Observable<BaseHttpResult> voiceInformSetting(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().voiceInformSetting(requestBody);
    }

    @Override
    public Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody body) {
        return RetrofitUtils.getRetrofitService().queryAuth(body);
    }


}
