/*
 * Wraps three category write calls, add, update and delete. Each forwards its argument to the
 * matching service method and returns the observable.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateClassContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CreateClassModel extends BaseModel implements ICreateClassContract.Model {
    @Override
    public Observable<BaseHttpResult> addCategory(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addCategory(body);
    }

    /**
     * Add and update take the same parameter type, and this class never inspects the body, so the
     * caller must pick the right method.
     */
    @Override
    public Observable<BaseHttpResult> updateCategory(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateCategory(body);
    }

    @Override
    public Observable<BaseHttpResult> deleteCategory(int id) {
        return RetrofitUtils.getRetrofitService().deleteCategory(id);
    }
}
