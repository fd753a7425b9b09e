/*
 * Supplies the goods list screen with its service requests: a filtered goods list, the goods
 * counts, and body-based updates to sort order and shelf state. Each method is a one-line
 * delegation, and the request bodies are built by the caller and sent as given.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreGoodsContract;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsNum;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class StoreGoodsModel extends BaseModel implements IStoreGoodsContract.Model {
    /**
     * The filter type is passed to the service as given. No check is made here, so the caller
     * decides which values are valid.
     */
    @Override
    public Observable<BaseHttpResult<StoreGoodsList>> getGoodsList(int filterType) {
        return RetrofitUtils.getRetrofitService().storeGoodsList(filterType);
    }

    /**
     * Takes no arguments; the counts come wholly from the service call.
     */
    @Override
    public Observable<BaseHttpResult<StoreGoodsNum>> getGoodsNum() {
        return RetrofitUtils.getRetrofitService().storeGoodsNum();
    }

    /**
     * The body is forwarded untouched, so its content and format are fixed entirely by whoever
     * builds it.
     */
    @Override
    public Observable<BaseHttpResult> updateSort(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateStoreGoodsSort(body);
    }

    @Override
    public Observable<BaseHttpResult> updateShelf(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateStoreGoodsUpshelf(body);
    }
}
