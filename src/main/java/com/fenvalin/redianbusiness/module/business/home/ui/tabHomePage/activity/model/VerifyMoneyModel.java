/*
 * Fetches a UnionSignUrl and sends a verify request body, both through the shared Retrofit
 * service, with no state kept in the model.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IVerifyMoneyContract;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VerifyMoneyModel extends BaseModel implements IVerifyMoneyContract.Model{
    /**
     * Same service call as ShopDetailModel.getUnionSignUrl.
     */
    @Override
    public Observable<BaseHttpResult<UnionSignUrl>> getUnionSignUrl() {
        return RetrofitUtils.getRetrofitService().getUnionSignUrl();
    }

    /**
     * The verify body is forwarded unchanged, and the raw BaseHttpResult declares no payload type.
     */
    @Override
    public Observable<BaseHttpResult> verifyMoney(RequestBody verify) {
        return RetrofitUtils.getRetrofitService().verifyMoney(verify);
    }
}
