/*
 * Implements the profit detail model with one call that forwards a prepared request body to the
 * Retrofit service. Building that body from the account, time range and page number is left to the
 * presenter.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ProfitDetailModel extends BaseModel implements IProfitDetailContract.Model {
    @Override
    public Observable<BaseHttpResult<ProfitDetail>> getProfitDetail(RequestBody body) {
        // Passes the body through as given.
        return RetrofitUtils.getRetrofitService().getProfitDetail(body);
    }
}
