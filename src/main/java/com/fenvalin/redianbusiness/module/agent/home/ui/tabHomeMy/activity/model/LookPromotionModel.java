/*
 * Implements ILookPromotionContract.Model with three service calls: a paged subordinate lookup
 * keyed by invite code, and user-info and business-list queries whose request bodies the caller
 * builds. No state is kept between calls.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookPromotionContract;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;
import com.fenvalin.redianbusiness.module.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LookPromotionModel extends BaseModel implements ILookPromotionContract.Model {
    /**
     * page is forwarded unchecked, so paging starts from whatever number the caller passes first.
     */
    @Override
    public Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page) {
        // Only inviteCode and page vary; the 10, 0, empty string and "2" after them are fixed for
        // every caller.
        return RetrofitUtils.getRetrofitService().getHomeSubordinateInfo(inviteCode, page, 10, 0, "", "2");
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> getUserInfo(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getUserInfo(requestBody);
    }

    /**
     * Despite its name, getBusinessList is typed as a single PusherDevelopShop, not a List.
     */
    @Override
    public Observable<BaseHttpResult<PusherDevelopShop>> getBusinessList(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().getBusinessList(requestBody);
    }
}
