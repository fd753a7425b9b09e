/*
 * Implements IRebatePageContract.Model with two independent service calls and no stored state, so
 * they can be requested in either order.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebatePageContract;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RebatePageModel extends BaseModel implements IRebatePageContract.Model{


    /**
     * Takes no parameters; the Observable is returned as the service built it.
     */
    @Override
    public Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet() {
        return RetrofitUtils.getRetrofitService().rebateMsgGet();
    }

    /**
     * Makes the same queryAuth call as SettingModel.getAuthInfo; both forward the body unchanged.
     */
    @Override
    public Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().queryAuth(requestBody);
    }
}
