/*
 * Forwards the withdrawal-detail request body to the shared Retrofit service and returns the
 * resulting Observable without subscribing. WithdrawDetailPresenter builds the body and consumes
 * the stream, so this class holds no state and makes no decisions.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDetailContract;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class WithdrawDetailModel extends BaseModel implements IWithdrawDetailContract.Model {

    @Override
    public Observable<BaseHttpResult<WithdrawDetail>> getWithdrawDetail(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getWithdrawDetail(requestBody);
    }
}
