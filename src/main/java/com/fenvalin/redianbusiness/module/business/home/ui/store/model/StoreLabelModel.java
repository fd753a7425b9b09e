/*
 * Reads and saves the store's labels through the Retrofit service: one request returns the label
 * list, and the other sends a body the caller builds. Both return the service's streams unchanged
 * for the presenter to subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreLabelContract;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class StoreLabelModel extends BaseModel implements IStoreLabelContract.Model{
    @Override
    public Observable<BaseHttpResult<List<StoreLabel>>> getLabelList() {
        return RetrofitUtils.getRetrofitService().getLabelList();
    }

    /**
     * The contract's save maps onto the service's setLabelList request.
     */
    @Override
    public Observable<BaseHttpResult> saveLabelList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().setLabelList(body);
    }
}
