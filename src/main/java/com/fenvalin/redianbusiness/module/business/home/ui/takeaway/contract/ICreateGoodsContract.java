/*
 * Defines the contract for creating, editing and deleting a goods item, including image upload and
 * loading an existing item's detail. Image upload is the one model call that returns a Retrofit
 * Call instead of an Observable. The presenter starts the upload from a Context and a file path,
 * while the model takes multipart parts.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.GoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface ICreateGoodsContract {

    interface Model extends IModel {

        /**
         * A Retrofit Call sends nothing until it is executed or enqueued, unlike the Observable
         * methods, which are subscribed to.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> files);

        Observable<BaseHttpResult<GoodsDetail>> getGoodsDetail(String goodsId);

        Observable<BaseHttpResult> delGoods(String goodsId);

        Observable<BaseHttpResult> addGoods(RequestBody body);

        Observable<BaseHttpResult> updateGoods(RequestBody body);
    }

    interface View extends IView {
        void uploadImgSuccess(boolean isSuccess, String s);

        void resultGetGoodsDetail(GoodsDetail goodsDetail);

        /**
         * The only callback after a write: add reports here, while update and delete have no view
         * callback.
         */
        void resultAddGoods();
    }

    interface Presenter extends IPresenter<View> {
        void uploadImg(Context context, String filePath);

        void getGoodsDetail(String goodsId);

        void delGoods(String goodsId);

        void addGoods(RequestBody body);

        void updateGoods(RequestBody body);
    }

}
