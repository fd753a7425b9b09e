/*
 * Fetches a MerchantDailyDetail by forwarding a caller-built request body to the shared Retrofit
 * service.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISingleDetailContract;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SingleDetailModel extends BaseModel implements ISingleDetailContract.Model {


    /**
     * The body is not inspected or changed here, and the Observable comes back unsubscribed,
     * leaving threading and subscription to the caller.
     */
    @Override
    public Observable<BaseHttpResult<MerchantDailyDetail>> merchantFinanceDayDetail(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().merchantFinanceDayDetail(requestBody);
    }
}
