/*
 * Fetches the category list for the given type and returns the service's getCategoryList
 * observable without change.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ISelectGoodsCategoryContract;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import io.reactivex.Observable;

public class SelectGoodsCategoryModel extends BaseModel implements ISelectGoodsCategoryContract.Model {
    /**
     * Identical to the getCategoryList methods in AllGoodsModel and ClassManagerModel, which share
     * this endpoint.
     */
    @Override
    public Observable<BaseHttpResult<CategoryList>> getCategoryList(int type) {
        return RetrofitUtils.getRetrofitService().getCategoryList(type);
    }
}
