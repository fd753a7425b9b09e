/*
 * Loads authentication info and reads and sets the voice notification switch. The presenter's
 * getAuthInfo takes no argument although the model takes a RequestBody, so that body is built
 * without caller input. The switch is read as a Boolean and delivered to onVoiceInform, but it is
 * written as an int switchType.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ISettingContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<Authentication>> getAuthInfo(RequestBody body);

        Observable<BaseHttpResult<Boolean>> voiceInformGet();

        Observable<BaseHttpResult> voiceInformSetting(RequestBody body);
    }

    interface View extends IView {
        void getAuthInfoSuccess(boolean isSuccess, Authentication authentication);
        void onVoiceInform(boolean isSwitch);
        void onVoiceInformSetting();
    }

    interface Presenter extends IPresenter<View> {
        void getAuthInfo();
        void voiceInformGet();
        void voiceInformSetting(int switchType);
    }

}
