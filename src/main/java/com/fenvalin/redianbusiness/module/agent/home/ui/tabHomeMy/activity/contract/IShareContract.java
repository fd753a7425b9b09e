/*
 * Defines the MVP contract for fetching a QrCodeMini through getRrCode.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.QrCodeMini;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * describe：分享二维码
 */
public interface IShareContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<QrCodeMini>> getRrCode(RequestBody requestBody);
    }

    interface View extends IView {
        void getRrCodeSuccess(QrCodeMini result);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Only type is given; the model takes a RequestBody, so the presenter wraps it, and the
         * result reaches getRrCodeSuccess without a success flag.
         */
        void getRrCode(int type);
    }
}
