/*
 * Drives the home page's requests and sends each result to the view. Every method takes an
 * Observable from HomePageModel, composes it with the framework schedulers tied to the presenter's
 * lifecycle, and subscribes with a MyBaseObserver that splits success from failure. Methods do not
 * depend on each other, and their results can arrive in any order.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.model.HomePageModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessHomeInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageContract.Model, IHomePageContract.View> implements IHomePageContract.Presenter {

    @Override
    protected IHomePageContract.Model createModel() {
        return new HomePageModel();
    }

    @Override
    public void getHomeInfo() {
        getModel().getHomeInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<BusinessHomeInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<BusinessHomeInfo> result) {
                        // Data may still be null if the server sent no payload; the view must
                        // handle null either way.
                        getView().getHomeInfoSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Null tells the view the load failed, and showError then shows the
                        // message.
                        getView().getHomeInfoSuccess(null);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> result) {
                        getView().AuthStatus(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Null auth info is the failure signal, and it is sent before the error
                        // message.
                        getView().AuthStatus(null);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void takeoutApproveSubmit() {
        // The untyped response body is ignored; reaching onSuccess alone counts as success.
        getModel().takeoutApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().takeoutApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Here the error shows before the false result, which is the reverse of
                        // getHomeInfo and getAuthInfo.
                        getView().showError(msg, isNetError);
                        getView().takeoutApproveSubmitSuccess(false);
                    }
                });
    }

    @Override
    public void storeApproveSubmit() {
        getModel().storeApproveSubmit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().storeApproveSubmitSuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        // As in takeoutApproveSubmit, the error comes first and then the false
                        // result.
                        getView().storeApproveSubmitSuccess(false);
                    }
                });
    }

    @Override
    public void getWxPic() {
        // On success the view gets the string payload as is.
        getModel().getWxPic()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> result) {
                        getView().getWxPicSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // Only the error is shown; getWxPicSuccess is not called, so the view
                        // keeps its previous image.
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void getSystemInfo() {
        // Uses the model's fixed query, so repeated calls fetch the same entries.
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> result) {
                        // The list is passed as received and may be empty or null if the server
                        // sent none.
                        getView().getSystemInfoSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        getView().showError(msg, isNetError);
                        // The false flag and null list come after the error is shown.
                        getView().getSystemInfoSuccess(false,null);
                    }
                });
    }
}
