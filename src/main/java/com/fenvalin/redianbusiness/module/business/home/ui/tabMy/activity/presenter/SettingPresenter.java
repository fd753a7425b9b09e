/*
 * Backs a settings screen with three independent requests: reading whether voice notification is
 * on, switching it, and fetching authentication info. Each request goes through the model from
 * createModel and RxSchedulers with the lifecycle provider, then calls back into the view. The
 * voice read returns a Boolean through onVoiceInform, and the switch only signals
 * onVoiceInformSetting. The auth fetch reports through getAuthInfoSuccess with a success flag and
 * the data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SettingModel;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import java.util.HashMap;

public class SettingPresenter extends BasePresenter<ISettingContract.Model, ISettingContract.View>
        implements ISettingContract.Presenter {
    @Override
    protected ISettingContract.Model createModel() {
        return new SettingModel();
    }

    @Override
    public void voiceInformGet() {
        getModel().voiceInformGet()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Boolean>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Boolean> result) {
                        getView().onVoiceInform(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }

    @Override
    public void voiceInformSetting(final int isOpen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isOpen", isOpen);
        getModel().voiceInformSetting(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().onVoiceInformSetting();
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg, isNetAvailable);
                    }
                });
    }


    @Override
    public void getAuthInfo() {
        // The map stays empty, yet it is still turned into a request body because the model's
        // getAuthInfo takes one.
        HashMap<String, Object> map = new HashMap<>();
        getModel().getAuthInfo(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Authentication>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Authentication> result) {
                        getView().getAuthInfoSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        // On failure the view receives both the error message and
                        // getAuthInfoSuccess(false, null), in that order, so code reacting to the
                        // flag must accept null data.
                        getView().showError(msg, isNetAvailable);
                        getView().getAuthInfoSuccess(false, null);
                    }
                });
    }
}
