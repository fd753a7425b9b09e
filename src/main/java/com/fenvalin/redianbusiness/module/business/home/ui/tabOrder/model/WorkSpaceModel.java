/*
 * Implements the order count lookup by forwarding the request body to the service from
 * RetrofitUtils, and returns the Integer result inside BaseHttpResult as an Observable.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IWorkSpaceContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class WorkSpaceModel extends BaseModel implements IWorkSpaceContract.Model {

    @Override
    public Observable<BaseHttpResult<Integer>> getOrderNum(RequestBody body) {
        // Adds no scheduling or error handling; the caller subscribes and handles failures itself.
        return RetrofitUtils.getRetrofitService().getOrderNum(body);
    }
}
