/*
 * Declares the MVP contract for submitting ID card data for an agent or a business, as two
 * parallel sets of front, back and re-commit calls. The presenter takes an image path or an
 * IdcardInfo plus the target id. The model sends a RequestBody, or multipart parts for plain
 * images. Each outcome reaches the view as a callback with a success flag.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import android.content.Context;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.IdcardInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface IHelpIdcardInfoContract {
    interface Model extends IModel {
        /**
         * Agent-side model calls take the agent's id, business-side calls the business's id. Both
         * are passed alongside a RequestBody.
         */
        Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardFront(RequestBody body, String id);

        Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardBack(RequestBody body, String id);

        /**
         * Re-commit returns an untyped BaseHttpResult, and its view callback carries only the
         * success flag.
         */
        Observable<BaseHttpResult> recommitAgent(RequestBody body, String id);

        Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardFront(RequestBody body, String id);

        Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardBack(RequestBody body, String id);

        Observable<BaseHttpResult> recommitBusiness(RequestBody body, String id);

        /**
         * Unlike the other model calls, this returns a Retrofit Call rather than an Observable, so
         * it runs through execute or enqueue and is not subscribed to.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts);
    }

    interface View extends IView {
        /**
         * Upload callbacks carry the server's message and the IdcardInfo returned by the
         * server.
         */
        void uploadAgentIDCardFrontSuccess(boolean success, String msg, IdcardInfo data);

        void uploadAgentIDCardBackSuccess(boolean success, String msg, IdcardInfo data);

        void recommitAgentSuccess(boolean success);

        void uploadBusinessIDCardFrontSuccess(boolean success, String msg, IdcardInfo data);

        void uploadBusinessIDCardBackSuccess(boolean success, String msg, IdcardInfo data);

        void recommitBusinessSuccess(boolean success);

        void uploadImgSuccess(boolean success, String url);
    }

    interface Presenter extends IPresenter<View> {
        void uploadAgentIDCardFront(String imgPath, String agentId);

        void uploadAgentIDCardBack(String imgPath, String agentId);

        void recommitAgent(IdcardInfo idcardInfo, String agentId);

        void uploadBusinessIDCardFront(String imgPath, String businessId);

        void uploadBusinessIDCardBack(String imgPath, String businessId);

        void recommitBusiness(IdcardInfo idcardInfo, String businessId);

        /**
         * Takes a Context and a local path, while the card uploads take a path and a target id.
         */
        void uploadImg(Context mContext, String path);
    }
}
