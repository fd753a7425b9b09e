package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AddGoodsBody;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Creates, edits, deletes and sells out one scan-order goods item and uploads its image.
 */
public interface ICreateTakeOrderGoodsContract {

    interface Model extends IModel {
        /**
         * Returns a retrofit Call, not an Observable; the presenter enqueues it itself.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> files);

        Observable<BaseHttpResult> addGoods(RequestBody body);

        Observable<BaseHttpResult> delGoods(String id);

        Observable<BaseHttpResult<GoodsDetail>> getGoodsDetail(String id);

        Observable<BaseHttpResult> updateGoods(RequestBody body);

        Observable<BaseHttpResult> sellOutGoods(RequestBody body);
    }

    interface View extends IView {
        /**
         * On failure the second argument carries the error message instead of the URL.
         */
        void uploadImgSuccess(boolean isSuccess, String url);

        /**
         * Called after an add, an update and a delete alike.
         */
        void resultAddGoods();

        void resultGetGoodsDetail(GoodsDetail goodsDetail);

        void resultSellOutGoods();
    }

    interface Presenter extends IPresenter<View> {
        void uploadImg(Context context, String path);

        void addGoods(AddGoodsBody addGoodsBody);

        void updateGoods(AddGoodsBody addGoodsBody);

        void delGoods(String id);

        void getGoodsDetail(String id);

        void sellOutGoods(String goodsId, int status);
    }
}
