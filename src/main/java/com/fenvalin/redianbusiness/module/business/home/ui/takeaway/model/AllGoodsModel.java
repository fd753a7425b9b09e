/*
 * Backs the goods list screen with five service calls. Category and goods lists support filtering,
 * shelf and sort updates take prebuilt request bodies, and one call fetches a goods count. Each
 * method returns the service observable directly, so subscription, threading and error handling
 * sit with the presenter.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IAllGoodsContract;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.GoodsNum;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AllGoodsModel extends BaseModel implements IAllGoodsContract.Model {
    /**
     * AllGoodsModel, ClassManagerModel and SelectGoodsCategoryModel all reach the same
     * getCategoryList service call.
     */
    @Override
    public Observable<BaseHttpResult<CategoryList>> getCategoryList(int type) {
        return RetrofitUtils.getRetrofitService().getCategoryList(type);
    }

    /**
     * filterType comes before categoryId in both signatures; swapping the two ints still compiles
     * but sends the wrong filter.
     */
    @Override
    public Observable<BaseHttpResult<SpecifyGoodsList>> getGoodsList(int filterType, int categoryId) {
        return RetrofitUtils.getRetrofitService().getGoodsList(filterType, categoryId);
    }

    @Override
    public Observable<BaseHttpResult> updateShelf(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateGoodsShelf(body);
    }

    @Override
    public Observable<BaseHttpResult> updateSort(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateGoodsSort(body);
    }

    @Override
    public Observable<BaseHttpResult<GoodsNum>> getGoodsNum() {
        return RetrofitUtils.getRetrofitService().getGoodsNum();
    }
}
