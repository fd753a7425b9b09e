/*
 * Loads merchant categories for a given level through SelectCategoryModel and reports them to the
 * view. getClassify runs the model request on the lifecycle-bound schedulers and subscribes with a
 * MyBaseObserver given the view and true. On success the response's list goes to
 * getClassifySuccess. On failure the view gets getClassifySuccess(null) and then showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SelectCategoryModel;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

import java.util.List;

public class SelectCategoryPresenter extends BasePresenter<ISelectCategoryContract.Model, ISelectCategoryContract.View> implements ISelectCategoryContract.Presenter {
    @Override
    protected ISelectCategoryContract.Model createModel() {
        return new SelectCategoryModel();
    }

    @Override
    public void getClassify(int level) {
        getModel().getClassify(level)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<MerchantCategory>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<MerchantCategory>> t) {
                        getView().getClassifySuccess(t.getData());

                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // A null list marks failure on the same callback, so the view must handle
                        // null, and it gets this before the error is shown.
                        getView().getClassifySuccess(null);
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }
}
