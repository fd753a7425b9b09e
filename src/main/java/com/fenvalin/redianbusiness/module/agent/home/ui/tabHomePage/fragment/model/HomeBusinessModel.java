/*
 * Network layer behind HomeBusinessPresenter: each method hands its arguments to the Retrofit
 * service from RetrofitUtils and returns the resulting Observable without subscribing. Threading,
 * lifecycle and result handling therefore stay in the presenter. It covers the developed-shop
 * count, a page of subordinate home info, and the pass and refuse review calls.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeBusinessContract;
import com.fenvalin.redianbusiness.module.entity.DevelopShopCount;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class HomeBusinessModel extends BaseModel implements IHomeBusinessContract.Model {

    @Override
    public Observable<BaseHttpResult<DevelopShopCount>> getShopNum() {
        return RetrofitUtils.getRetrofitService().developShopCount();
    }

    @Override
    public Observable<BaseHttpResult<HomeInfo>> getHomeSubInfo(String inviteCode, int page, String keyword) {
        // Only the invite code, page and keyword vary. The 10, 0 and "2" are fixed here, while
        // HomePageModel sends the caller's sort type and an empty string in those places.
        return RetrofitUtils.getRetrofitService().getHomeSubordinateInfo(inviteCode, page, 10, 0, keyword, "2");
    }

    /**
     * The presenter builds this request body from its map, and this method only forwards it;
     * HomePageModel.checkPass makes the same service call.
     */
    @Override
    public Observable<BaseHttpResult> checkPass(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().checkPass(requestBody);
    }

    @Override
    public Observable<BaseHttpResult> checkRefuse(RequestBody requestBody) {
        return RetrofitUtils.getRetrofitService().checkRefuse(requestBody);
    }
}
