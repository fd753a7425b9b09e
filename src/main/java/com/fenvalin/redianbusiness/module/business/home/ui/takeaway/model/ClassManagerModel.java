/*
 * Supplies a category list fetch and a single call that sends one request body to the service's
 * updateAndSortCategory. Both return the service observable untouched.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IClassManagerContract;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ClassManagerModel extends BaseModel implements IClassManagerContract.Model {
    /**
     * The int type is forwarded unchanged to the shared getCategoryList endpoint.
     */
    @Override
    public Observable<BaseHttpResult<CategoryList>> getCategoryList(int type) {
        return RetrofitUtils.getRetrofitService().getCategoryList(type);
    }

    /**
     * The contract calls this sortCategoryList, but the service method reached is
     * updateAndSortCategory; the body passes through unchanged.
     */
    @Override
    public Observable<BaseHttpResult> sortCategoryList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateAndSortCategory(body);
    }
}
