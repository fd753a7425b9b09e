/*
 * Requests StatisticsIncome from the shared Retrofit service with a caller-built request body.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinanceAnalyseContract;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class FinanceAnalyseModel extends BaseModel implements IFinanceAnalyseContract.Model{
    /**
     * Nothing is added to or checked in the body here, and the Observable is returned without
     * subscribing, so the caller subscribes and picks the threads.
     */
    @Override
    public Observable<BaseHttpResult<StatisticsIncome>> getStatisticsIncome(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getStatisticsIncome(requestBody);
    }
}
