/*
 * Implements the home model by forwarding each request straight to the shared Retrofit service. It
 * returns the service's observable unchanged, with no threading or error handling; HomePresenter
 * applies schedulers and subscribes.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.contract.IHomeContract;
import com.fenvalin.redianbusiness.module.entity.AppVersionInfo;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements IHomeContract.Model {

    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().agentGetAuthStatus();
    }

    @Override
    public Observable<BaseHttpResult<AppVersionInfo>> getAppVersion(int terminal, int channelType) {
        // Both arguments reach the service as given, with no validation or defaults.
        return RetrofitUtils.getRetrofitService().getAppVersion(terminal, channelType);
    }
}
