/*
 * Runs the shop detail screen's three server calls: authentication status, the union signing URL,
 * and resubmission. Each method gets an observable from the model that createModel supplies and
 * composes it with the schedulers bound to the view's lifecycle provider. It then subscribes a
 * MyBaseObserver that sends the outcome back to the view. On failure, each method calls the
 * success callback with null or false before showError. The calls share no state and can be made
 * in any order.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IShopDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.ShopDetailModel;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

/**
 * 商店详情
 */
public class ShopDetailPresenter extends BasePresenter<IShopDetailContract.Model, IShopDetailContract.View> implements IShopDetailContract.Presenter {
    /**
     * Supplies the model that getModel returns to each request method below.
     */
    @Override
    protected IShopDetailContract.Model createModel() {
        return new ShopDetailModel();
    }

    @Override
    public void getAuthInfo() {
        getModel().getAuthStatus()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<AuthInfo>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<AuthInfo> result) {
                        getView().AuthStatus(result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // Null is passed before showError, so the view's AuthStatus must treat
                        // null as a failed lookup rather than dereference it.
                        getView().AuthStatus(null);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void getUnionSignUrl() {
        getModel().getUnionSignUrl()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<UnionSignUrl>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UnionSignUrl> result) {
                        getView().UnionSignUrl(result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // As with AuthStatus, the view's UnionSignUrl callback gets null here and
                        // must accept it as a failed request.
                        getView().UnionSignUrl(null);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void recommit() {
        getModel().recommit()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The response body is not read; recommitSuccess learns only whether the
                        // call succeeded.
                        getView().recommitSuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().recommitSuccess(false);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }
}
