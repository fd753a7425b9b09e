/*
 * Implements IStoreScheduleContract.Model as a read and a write of merchant datum records: the
 * read is keyed by merchant id and the write sends a body the caller built. The model keeps no
 * state between the two.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IStoreScheduleContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class StoreScheduleModel extends BaseModel implements IStoreScheduleContract.Model {
    @Override
    public Observable<BaseHttpResult<String>> merchantInfoDatumGet(String merchantId) {
        // merchantId goes to the service unchanged; the payload comes back as a plain String, not
        // a parsed object.
        return RetrofitUtils.getRetrofitService().merchantInfoDatumGet(merchantId);
    }

    /**
     * The send returns an untyped result, so the caller learns only the base status of the write.
     */
    @Override
    public Observable<BaseHttpResult> merchantInfoDatumSend(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchantInfoDatumSend(requestBody);
    }
}
