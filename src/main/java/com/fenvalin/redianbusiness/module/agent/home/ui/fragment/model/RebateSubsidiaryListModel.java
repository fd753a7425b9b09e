/*
 * Supplies the network call for the rebate detail list by forwarding the prepared request body to
 * the shared Retrofit service. It keeps no state of its own.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.contract.IRebateSubsidiaryListContract;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RebateSubsidiaryListModel extends BaseModel implements IRebateSubsidiaryListContract.Model {

    @Override
    public Observable<BaseHttpResult<RebateSubsidiary>> rebateMonthDetailGet(RequestBody body) {
        // The Observable is returned without a subscriber; the presenter adds schedulers and
        // subscribes.
        return RetrofitUtils.getRetrofitService().rebateMonthDetailGet(body);
    }

}
