/*
 * Forwards the create-goods screen's data requests to the Retrofit service: adding, updating,
 * deleting and reading one store goods item, plus uploading an image. Each method passes its
 * argument through unchanged and returns the service's stream or call, so subscribing, threading
 * and error handling stay with the presenter.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.ICreateStoreGoodsContract;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CreateStoreGoodsModel extends BaseModel implements ICreateStoreGoodsContract.Model {
    @Override
    public Observable<BaseHttpResult> addGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addStoreGoods(body);
    }

    @Override
    public Observable<BaseHttpResult> updateGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateStoreGoods(body);
    }

    @Override
    public Observable<BaseHttpResult> deleteGoods(String goodsId) {
        return RetrofitUtils.getRetrofitService().deleteStoreGoods(goodsId);
    }

    @Override
    public Observable<BaseHttpResult<StoreGoodsDetail>> getGoodsDetail(String goodsId) {
        return RetrofitUtils.getRetrofitService().storeGoodsDetail(goodsId);
    }

    /**
     * Unlike the other methods, this returns a retrofit2 Call, which sends nothing until the
     * caller runs enqueue or execute on it.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> body) {
        return RetrofitUtils.getRetrofitService().uploadPic(body);
    }
}
