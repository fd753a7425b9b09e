/*
 * Exposes one call that takes an activity id and returns the service's invaildActivity observable,
 * whose result carries no typed data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityDetailContract;

import io.reactivex.Observable;

public class ActivityDetailModel extends BaseModel implements IActivityDetailContract.Model{
    /**
     * The id string is handed on as is; MyActivityModel makes the same service call.
     */
    @Override
    public Observable<BaseHttpResult> invaildActivity(String activityId) {
        return RetrofitUtils.getRetrofitService().invaildActivity(activityId);
    }
}
