/*
 * Forwards activity create and update requests to the shared Retrofit service and returns its
 * observables unchanged, so the presenter subscribes and schedules them; both calls use the same
 * result type, a wrapped list of FullReduction.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityCreateContract;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class ActivityCreateModel extends BaseModel implements IActivityCreateContract.Model {
    /**
     * The prepared body is passed straight through; nothing here subscribes or sets threads, which
     * is left to the caller.
     */
    @Override
    public Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody body) {
        return RetrofitUtils.getRetrofitService().createActivity(body);
    }

    /**
     * Same body shape and result type as createActivity, but a separate service endpoint.
     */
    @Override
    public Observable<BaseHttpResult<List<FullReduction>>> updateActivity(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateActivity(body);
    }
}
