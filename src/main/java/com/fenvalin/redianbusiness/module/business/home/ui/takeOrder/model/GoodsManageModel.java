/*
 * Feeds the goods management screen. It loads categories for a service type, loads the goods of
 * one category, and sends shelf, sort and sell-out changes. Each method passes its argument
 * straight to the shared Retrofit service and returns the unsubscribed Observable.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IGoodsManageContract;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class GoodsManageModel extends BaseModel implements IGoodsManageContract.Model {
    @Override
    public Observable<BaseHttpResult<CategoryList>> getCategoryList(int serviceType) {
        return RetrofitUtils.getRetrofitService().getCategoryList(serviceType);
    }

    @Override
    public Observable<BaseHttpResult<SpecifyGoodsList>> getGoodsList(int categoryId) {
        // Takes a category id, while getCategoryList filters by service type; the two ids are
        // different values and must not be swapped.
        return RetrofitUtils.getRetrofitService().getScanCodeGoodsList(categoryId);
    }

    @Override
    public Observable<BaseHttpResult> updateShelf(RequestBody body) {
        return RetrofitUtils.getRetrofitService().scanCodeGoodsUpdateUpShelf(body);
    }

    @Override
    public Observable<BaseHttpResult> updateSort(RequestBody body) {
        return RetrofitUtils.getRetrofitService().scanCodeGoodsUpdateSort(body);
    }

    @Override
    public Observable<BaseHttpResult> sellOutGoods(RequestBody body) {
        // Calls the same sellOutGoods endpoint as CreateTakeOrderGoodsModel, so a body built for
        // one works for the other.
        return RetrofitUtils.getRetrofitService().sellOutGoods(body);
    }
}
