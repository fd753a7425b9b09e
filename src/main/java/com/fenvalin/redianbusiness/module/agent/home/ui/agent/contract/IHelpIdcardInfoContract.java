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

/**
 * ID-card upload and re-commit steps, with separate calls for the agent and business sides.
 */
public interface IHelpIdcardInfoContract {
    interface Model extends IModel {
        /**
         * Agent-side model calls take a string named code. Business-side calls take a token. Both
         * are passed alongside a RequestBody.
         */
        Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardFront(RequestBody param, String code);

        Observable<BaseHttpResult<IdcardInfo>> uploadAgentIDCardBack(RequestBody param, String code);

        Observable<BaseHttpResult> recommitAgent(RequestBody commitParam, String code);

        Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardFront(RequestBody requestBody, String token);

        Observable<BaseHttpResult<IdcardInfo>> uploadBusinessIDCardBack(RequestBody backParam, String token);

        Observable<BaseHttpResult> recommitBusiness(RequestBody backParam, String token);

        /**
         * Returns a Retrofit Call rather than an Observable, so the caller must execute or enqueue
         * it instead of subscribing.
         */
        Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> requestBody);
    }

    interface View extends IView {
        /**
         * Upload callbacks carry the uploaded image's uri and the IdcardInfo returned by the
         * server.
         */
        void uploadAgentIDCardFrontSuccess(boolean resultCode, String uri, IdcardInfo data);

        void uploadAgentIDCardBackSuccess(boolean resultCode, String uri, IdcardInfo data);

        void recommitAgentSuccess(boolean resultCode);

        void uploadBusinessIDCardFrontSuccess(boolean resultCode, String uri, IdcardInfo data);

        void uploadBusinessIDCardBackSuccess(boolean resultCode, String uri, IdcardInfo data);

        void recommitBusinessSuccess(boolean resultCode);

        void uploadImgSuccess(boolean resultCode, String uri);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The presenter receives plain strings or an IdcardInfo and must build the RequestBody the
         * model expects.
         */
        void uploadAgentIDCardFront(String code, String type);

        void uploadAgentIDCardBack(String code, String type);

        void recommitAgent(IdcardInfo param, String type);

        void uploadBusinessIDCardFront(String code, String type);

        void uploadBusinessIDCardBack(String code, String type);

        void recommitBusiness(IdcardInfo param, String type);

        /**
         * Takes a Context and a local file path for the multipart upload.
         */
        void uploadImg(Context mContext, String path);
    }
}
