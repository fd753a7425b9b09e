/*
 * Fetches a SalesclerkLog result with one Retrofit request whose criteria come entirely from a
 * caller-built RequestBody; the model passes the body through unchanged and returns the Observable
 * without subscribing.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkLogContract;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SalesclerkLogModel extends BaseModel implements ISalesclerkLogContract.Model{
    @Override
    public Observable<BaseHttpResult<SalesclerkLog>> getSalesclerkLog(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getSalesclerkLog(body);
    }
}
