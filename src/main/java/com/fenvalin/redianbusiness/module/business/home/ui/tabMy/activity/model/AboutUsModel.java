/*
 * Supplies the about-us screen's data with a single Retrofit request for several named system
 * entries, returned as a list of SystemResult.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAboutUsContract;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public class AboutUsModel extends BaseModel implements IAboutUsContract.Model{


    @Override
    public Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo() {
        // Sends a fixed leading 1 and four fixed keys in one request; adding another entry would
        // need another key here and a matching change to the five-argument service method.
        return RetrofitUtils.getRetrofitService().getSystemInfo(1,"service_agreement_merchants","intro_merchants","privacy_agreement_merchants","enter_agreement_merchants");
    }
}
