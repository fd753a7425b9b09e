/*
 * Groups three calls on the shared Retrofit service: reading AuthInfo, fetching a UnionSignUrl and
 * sending a recommit request. The model forwards each without arguments and keeps no state.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IShopDetailContract;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.Observable;

public class ShopDetailModel extends BaseModel implements IShopDetailContract.Model{

    /**
     * Same service call as ApplyPaymentCodeModel.getAuthStatus.
     */
    @Override
    public Observable<BaseHttpResult<AuthInfo>> getAuthStatus() {
        return RetrofitUtils.getRetrofitService().getAuthStatus();
    }

    /**
     * Also used by VerifyMoneyModel.getUnionSignUrl.
     */
    @Override
    public Observable<BaseHttpResult<UnionSignUrl>> getUnionSignUrl() {
        return RetrofitUtils.getRetrofitService().getUnionSignUrl();
    }

    /**
     * Returns raw BaseHttpResult, so no payload type is declared.
     */
    @Override
    public Observable<BaseHttpResult> recommit() {
        return RetrofitUtils.getRetrofitService().recommit();
    }
}
