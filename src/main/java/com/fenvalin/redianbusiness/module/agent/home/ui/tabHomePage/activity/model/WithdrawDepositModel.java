/*
 * Passes withdrawal calls straight to the shared Retrofit service from RetrofitUtils, changing no
 * arguments and adding no state. Each method returns the service's Observable unchanged, and
 * WithdrawDepositPresenter subscribes to it after applying its schedulers.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDepositContract;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class WithdrawDepositModel extends BaseModel implements IWithdrawDepositContract.Model {

    @Override
    public Observable<BaseHttpResult<WithdrawInfo>> checkWithdrawMoney(String storeId) {
        // The store id is forwarded as given, with no check for null or empty.
        return RetrofitUtils.getRetrofitService().checkWithdrawMoney(storeId);
    }

    @Override
    public Observable<BaseHttpResult> withdrawDeposit(RequestBody requestBody) {
        // The body has already been assembled by the presenter, and this method only passes it on.
        return RetrofitUtils.getRetrofitService().withdrawDeposit(requestBody);
    }
}
