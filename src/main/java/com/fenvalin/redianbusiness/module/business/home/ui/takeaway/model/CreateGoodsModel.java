/*
 * Gathers the goods editor's service calls: image upload, add, update, delete and detail fetch.
 * Upload returns a Retrofit Call rather than an observable, so it follows a different path. The
 * other four calls are handed back for the presenter to subscribe to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGoodsContract;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CreateGoodsModel extends BaseModel implements ICreateGoodsContract.Model{
    /**
     * A Retrofit Call does nothing until the caller executes or enqueues it, and one Call can run
     * only once; ShopFitmentModel uses the same uploadPic call.
     */
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> par) {
        return RetrofitUtils.getRetrofitService().uploadPic(par);
    }

    @Override
    public Observable<BaseHttpResult> addGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().addGoods(body);
    }

    @Override
    public Observable<BaseHttpResult> delGoods(String id) {
        return RetrofitUtils.getRetrofitService().delGoods(id);
    }

    @Override
    public Observable<BaseHttpResult<GoodsDetail>> getGoodsDetail(String id) {
        return RetrofitUtils.getRetrofitService().getGoodsDetail(id);
    }

    @Override
    public Observable<BaseHttpResult> updateGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().updateGoods(body);
    }
}
