/*
 * Defines the Model, View and Presenter roles for uploading an image for a single store goods item
 * and for creating, loading, editing and deleting that item. The Presenter takes plain field
 * values and a Context, and the Model takes network-ready multipart parts and request bodies. The
 * View receives each outcome through a callback with a success flag, plus the loaded detail or the
 * image address where there is one.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ReceiveObject;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsDetail;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface ICreateStoreGoodsContract {

    interface Model extends IModel {
        /**
         * Unlike the other Model calls, which return RxJava Observables, this returns a Retrofit
         * Call, so whoever uses it must execute or enqueue it to send the upload.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);

        Observable<BaseHttpResult<StoreGoodsDetail>> getGoodsDetail(String id);

        Observable<BaseHttpResult> addGoods(RequestBody body);

        Observable<BaseHttpResult> updateGoods(RequestBody body);

        Observable<BaseHttpResult> deleteGoods(String id);
    }

    interface View extends IView {
        void uploadImgSuccess(boolean success, String imgAddress);

        void getGoodsDetailSuccess(boolean success, StoreGoodsDetail data);

        void addGoodsSuccess(boolean success);

        void updateGoodsSuccess(boolean success);

        void deleteGoodsSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes a local image path and a Context, while the Model upload takes ready multipart
         * parts; the paired View callback is uploadImgSuccess.
         */
        void uploadImg(Context context, String imgAddress);

        void getGoodsDetail(String id);

        /**
         * Takes every goods field as a separate argument while Model.addGoods takes one
         * RequestBody, so these values must be packed into that body before the Model call.
         */
        void addGoods(double aggregateOriginalPrice, int appointmentTime, BigDecimal commissionRatio, int endUsable, String goodsDesc, String goodsImg, String goodsName,
                      int inventory, int purchaseLimitation, List<ReceiveObject> receiveObjects, StoreGoodsDetail.SellTime sellTime,
                      List<ServiceInfo> serviceInfoList, BigDecimal useCondition, int validNumOfDay);

        /**
         * Takes the same values as addGoods, in the same order, with the id of the item to change
         * placed first.
         */
        void updateGoods(String id, double aggregateOriginalPrice, int appointmentTime, BigDecimal commissionRatio, int endUsable, String goodsDesc, String goodsImg,
                         String goodsName, int inventory, int purchaseLimitation, List<ReceiveObject> receiveObjects, StoreGoodsDetail.SellTime sellTime,
                         List<ServiceInfo> serviceInfoList, BigDecimal useCondition, int validNumOfDay);

        void deleteGoods(String id);
    }
}
