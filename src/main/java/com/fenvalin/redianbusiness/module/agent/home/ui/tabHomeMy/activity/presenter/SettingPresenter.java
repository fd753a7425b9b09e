/*
 * Presenter for the settings screen: it reads and updates the voice notification switch and loads
 * authentication info, each as one model request passed through the lifecycle-bound scheduler
 * transform. Results go back to the view through dedicated callbacks, and every failure is routed
 * to showError. The auth request also reports false with null data on failure, so its callback
 * fires on both outcomes, while the two voice calls notify their own callbacks only on success.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.SettingModel;
import com.fenvalin.redianbusiness.module.entity.Authentication;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<ISettingContract.Model, ISettingContract.View> implements ISettingContract.Presenter {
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
                        // The Boolean payload is passed unchecked, so the view gets whatever
                        // getData() returns, including null.
                        SettingPresenter.this.getView().onVoiceInform(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowError) {
                        SettingPresenter.this.getView().showError(msg, isShowError);
                    }
                });
    }

    @Override
    public void voiceInformSetting(int isOpen) {
        // isOpen is an int, not a boolean, and is sent unchanged under the key "isOpen"; the
        // caller decides which values it passes.
        Map<String, Object> map = new HashMap<>();
        map.put("isOpen", isOpen);
        getModel().voiceInformSetting(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // No value comes back, so the view has to remember the isOpen it requested
                        // if it needs to update its own state.
                        SettingPresenter.this.getView().onVoiceInformSetting();
                    }

                    @Override
                    public void onFailure(String msg, boolean isShowError) {
                        SettingPresenter.this.getView().showError(msg, isShowError);
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        // Empty map: the auth request sends no fields.
        Map<String, Object> map = new HashMap<>();
        getModel().getAuthInfo(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<Authentication>(getView(), true) {
                @Override
                public void onSuccess(BaseHttpResult<Authentication> result) {
                    SettingPresenter.this.getView().getAuthInfoSuccess(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    SettingPresenter.this.getView().showError(msg, isShowError);
                    SettingPresenter.this.getView().getAuthInfoSuccess(false, null);
                }
            });
    }
}
