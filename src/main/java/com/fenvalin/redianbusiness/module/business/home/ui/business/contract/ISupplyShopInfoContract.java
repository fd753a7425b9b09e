/*
 * Declares the three roles of the supply-shop-info screen: a view that receives outcomes, a model
 * that issues the requests, and a presenter that sits between them. The presenter takes form
 * values or a local file path, has the model send them, and reports back through the view's two
 * callbacks.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface ISupplyShopInfoContract {

    interface View extends IView{
        void uploadShopInfoSuccess(boolean isSubmit);

        /**
         * url is the uploaded address when isSuccess is true, and otherwise the error message or
         * null.
         */
        void uploadImgSuccess(boolean isSuccess, String url);

    }

    interface Model extends IModel{
        /**
         * Returns an RxJava Observable, so no request is sent until a caller subscribes.
         */
        Observable<BaseHttpResult> uploadShopInfo(RequestBody json);
        /**
         * Returns a Retrofit Call, which runs only when executed or enqueued; the image upload
         * uses this rather than an Observable.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);
    }

    interface Presenter extends IPresenter<View>{
        /**
         * uploadShopInfoSuccess reports only whether the request succeeded.
         */
        void uploadShopInfo(String categoryName, String contacter, String mobile, String shopLogoPic, String workCategoryId, int workGroup, List<String> workCategoryIdList, List<MerchantWorkTime> workTimeList, boolean workAllDay);
        void uploadImg(Context context, String filePath);
    }
}
