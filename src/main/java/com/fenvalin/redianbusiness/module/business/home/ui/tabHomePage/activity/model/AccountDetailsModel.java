/*
 * Fetches a list of Settle records by forwarding a caller-built request body to the shared
 * Retrofit service.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IAccountDetailsContract;
import com.fenvalin.redianbusiness.module.entity.Settle;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class AccountDetailsModel extends BaseModel implements IAccountDetailsContract.Model {
    /**
     * The body goes on unchanged, and the Observable is returned without subscribing, so the
     * caller picks threads and subscribes.
     */
    @Override
    public Observable<BaseHttpResult<List<Settle>>> merchantFinanceSettleList(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchantFinanceSettleList(requestBody);
    }
}
