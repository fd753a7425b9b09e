/*
 * Lists activities page by page through the service's checkActivity and forwards invaildActivity
 * by id. Both observables are returned unchanged.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMyActivityContract;
import com.fenvalin.redianbusiness.module.entity.FullReductionResult;

import io.reactivex.Observable;

public class MyActivityModel extends BaseModel implements IMyActivityContract.Model{
    /**
     * status, page and pageSize reach checkActivity in this order; swapping the two trailing ints
     * compiles but requests the wrong page.
     */
    @Override
    public Observable<BaseHttpResult<FullReductionResult>> getActivityList(int status, int page, int pageSize) {
        return RetrofitUtils.getRetrofitService().checkActivity(status, page, pageSize);
    }

    @Override
    public Observable<BaseHttpResult> invaildActivity(String activityId) {
        return RetrofitUtils.getRetrofitService().invaildActivity(activityId);
    }
}
