/*
 * Forwards page and page size to the shared Retrofit service's withdrawal-record call and returns
 * its Observable unchanged. WithdrawRecordPresenter decides the page size and subscribes to the
 * stream.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawRecordContract;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

import io.reactivex.Observable;

public class WithdrawRecordModel extends BaseModel implements IWithdrawRecordContract.Model {


    @Override
    public Observable<BaseHttpResult<WithdrawRecord>> getWithdrawRecord(int page, int pageSize) {
        return RetrofitUtils.getRetrofitService().getWithdrawRecord(page, pageSize);
    }
}
