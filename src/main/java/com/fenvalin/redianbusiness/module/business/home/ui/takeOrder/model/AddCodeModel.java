/*
 * Supplies the network calls for creating desk codes and desk numbers. Each method hands the
 * prepared request body straight to the shared Retrofit service and returns its Observable
 * unsubscribed, so the request runs only when a presenter subscribes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IAddCodeContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddCodeModel extends BaseModel implements IAddCodeContract.Model {
    @Override
    public Observable<BaseHttpResult> addCode(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addDeskCode(body);
    }

    @Override
    public Observable<BaseHttpResult> addNum(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addDeskNum(body);
    }
}
