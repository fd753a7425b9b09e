/*
 * Implements IAboutUsContract.Model with one request and returns the service's Observable
 * unchanged; the model keeps no fields, so nothing carries over between calls to getSystemInfo.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class AboutUsModel extends BaseModel implements IAboutUsContract.Model {
    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // The 2 and the four key strings are fixed here, so every caller asks for the same set of
        // entries; adding a key means changing this argument list.
        return RetrofitUtils.getRetrofitService().
                getSystemInfo(2,
                        "service_agreement_proxy",
                        "intro_proxy",
                        "privacy_agreement_proxy",
                        "enter_agreement_proxy");
    }
}
