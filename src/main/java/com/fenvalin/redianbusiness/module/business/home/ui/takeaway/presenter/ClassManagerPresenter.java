/*
 * Loads the category list into a list held by the presenter, tells the view whether it is empty,
 * and sends sort updates through the model. The view reads the categories through provideData,
 * which returns that same list object. It should read them once resultGetCategoryList has been
 * called.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IClassManagerContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ClassManagerModel;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ClassManagerPresenter extends BasePresenter<IClassManagerContract.Model, IClassManagerContract.View> implements IClassManagerContract.Presenter {

    /**
     * Shared with the view through provideData; it is cleared and refilled in place rather than
     * replaced, so a reference the view took earlier stays current.
     */
    private List<CategoryList.ListBean> mData = new ArrayList<>();

    @Override
    protected IClassManagerContract.Model createModel() {
        return new ClassManagerModel();
    }

    @Override
    public void getCategoryList(int type) {
        getModel().getCategoryList(type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<CategoryList>(getView(), true) {
                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult<CategoryList> listBaseHttpResult) {
                        // Null data leaves mData untouched and makes no view call.
                        if (listBaseHttpResult.getData() != null) {
                            mData.clear();
                            // The list is filled before the view is notified, so reading
                            // provideData inside resultGetCategoryList sees the new items; a null
                            // or empty list leaves mData cleared and reports the empty state.
                            if (listBaseHttpResult.getData().getList() != null && listBaseHttpResult.getData().getList().size() > 0) {
                                mData.addAll(listBaseHttpResult.getData().getList());
                                getView().resultGetCategoryList(false);
                            } else {
                                //空集合页面
                                getView().resultGetCategoryList(true);
                            }
                        }
                    }
                });
    }

    @Override
    public List<CategoryList.ListBean> provideData() {
        // Returns the live list, not a copy; changes the caller makes to it also change the
        // presenter's data.
        return mData;
    }

    @Override
    public void updateAndSortCategory(RequestBody body) {
        getModel().sortCategoryList(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }

                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        // Only a successful flag notifies the view; mData is not refreshed here
                        // and keeps its old order until getCategoryList runs again.
                        if (response.isSuccessFul()) {
                            getView().resultUpdateSort();
                        }
                    }
                });
    }
}
