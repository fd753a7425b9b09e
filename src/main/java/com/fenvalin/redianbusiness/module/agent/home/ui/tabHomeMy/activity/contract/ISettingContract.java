/*
 * Defines the MVP contract for a settings screen that reads and changes the voice inform flag and
 * loads Authentication info.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ISettingContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<Boolean>> voiceInformGet();

        Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody body);

        /**
         * The response has no typed payload, so onVoiceInformSetting carries no value.
         */
        Observable<BaseHttpResult> voiceInformSetting(RequestBody body);
    }

    interface View extends IView {
        void onVoiceInform(boolean voiceInform);

        void onVoiceInformSetting();

        void getAuthInfoSuccess(boolean isSuccess, Authentication authentication);
    }

    interface Presenter extends IPresenter<View> {
        void voiceInformGet();

        /**
         * The flag goes in as an int, not a boolean, and the model receives it inside a
         * RequestBody.
         */
        void voiceInformSetting(int isOpen);

        void getAuthInfo();
    }
}
