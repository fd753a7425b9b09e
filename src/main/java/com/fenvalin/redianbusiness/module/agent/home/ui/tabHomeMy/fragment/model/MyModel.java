/*
 * Implements the My contract's model by passing each call straight to the shared Retrofit service.
 * It neither caches nor transforms results, so subscribing and choosing threads are left to the
 * caller, normally the presenter.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.entity.ProfitData;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

public class MyModel extends BaseModel implements IMyContract.Model {
    @Override
    public Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet() {
        return RetrofitUtils.getRetrofitService().rebateMsgGet();
    }

    @Override
    public Observable<BaseHttpResult<ProfitData>> getProfitInfo() {
        // The contract's getProfitInfo maps to the service's getMyProfitInfo endpoint.
        return RetrofitUtils.getRetrofitService().getMyProfitInfo();
    }
}
