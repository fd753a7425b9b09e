/*
 * Defines the MVP contract for a screen that loads system info and a picture string. Each
 * no-argument presenter call pairs with one model Observable and one view callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface ISubmitBankSuccessContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();
        Observable<BaseHttpResult<String>> getWxPic();
    }

    interface View extends IView {
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemInfolList);
        /**
         * Receives the String payload of the model's getWxPic. There is no success flag, so a
         * failure must be reported by another route.
         */
        void getWxPicSuccess(String wx_qrcode);
    }

    interface Presenter extends IPresenter<View> {
        void getSystemInfo();
        void getWxPic();
    }

}
