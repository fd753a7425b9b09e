/*
 * Wraps the goods-editing endpoints for scan-code ordering: image upload, add, delete, detail,
 * update and sell-out. Every method forwards its argument unchanged to the shared Retrofit
 * service. The upload returns a Retrofit Call that the caller must enqueue, while the others
 * return Observables that the presenter composes with schedulers and subscribes to.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ICreateTakeOrderGoodsContract;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CreateTakeOrderGoodsModel extends BaseModel implements ICreateTakeOrderGoodsContract.Model {
    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> files) {
        return RetrofitUtils.getRetrofitService().uploadPic(files);
    }

    @Override
    public Observable<BaseHttpResult> addGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().scanCodeAddGoods(body);
    }

    @Override
    public Observable<BaseHttpResult> delGoods(String id) {
        return RetrofitUtils.getRetrofitService().deleteScanCodeGoods(id);
    }

    @Override
    public Observable<BaseHttpResult<GoodsDetail>> getGoodsDetail(String id) {
        return RetrofitUtils.getRetrofitService().getScanCodeGoodsDetail(id);
    }

    @Override
    public Observable<BaseHttpResult> updateGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().scanCodeUpdateGoods(body);
    }

    @Override
    public Observable<BaseHttpResult> sellOutGoods(RequestBody body) {
        return RetrofitUtils.getRetrofitService().sellOutGoods(body);
    }
}
