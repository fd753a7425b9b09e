/*
 * Fetches the category list for the given type through SelectGoodsCategoryModel and passes only
 * the inner list to the view. The Rx request is composed with the presenter's lifecycle provider.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ISelectGoodsCategoryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.SelectGoodsCategoryModel;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

/**
 * Loads goods categories of one type.
 */
public class SelectGoodsCategoryPresenter extends BasePresenter<ISelectGoodsCategoryContract.Model, ISelectGoodsCategoryContract.View> implements ISelectGoodsCategoryContract.Presenter {

    @Override
    protected ISelectGoodsCategoryContract.Model createModel() {
        return new SelectGoodsCategoryModel();
    }

    @Override
    public void getCategoryList(int type) {
        getModel().getCategoryList(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<CategoryList>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CategoryList> t) {
                        // Both the wrapper and its list must be non-null. Otherwise the success is
                        // dropped and the view hears nothing, not even an empty list.
                        if (t.getData() != null && t.getData().getList() != null) {
                            getView().getCategoryListSuccess(t.getData().getList());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // A failure only shows a toast. The view has no failure callback here, so
                        // nothing on this path lets it clear a pending state.
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
