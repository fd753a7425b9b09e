/*
 * Sends add, update and delete requests for a category through the model and tells the view when
 * each succeeds. The caller builds the bodies for add and update; delete takes only the category
 * id. Each success path runs the base onSuccess, then checks the response's success flag before
 * calling the view. Failures only show a short toast, so the view is never told that a request
 * failed.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateClassContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.CreateClassModel;

import okhttp3.RequestBody;

public class CreateClassPresenter extends BasePresenter<ICreateClassContract.Model, ICreateClassContract.View> implements ICreateClassContract.Presenter {

    @Override
    protected ICreateClassContract.Model createModel() {
        return new CreateClassModel();
    }

    @Override
    public void addCategory(RequestBody body) {
        // The body is passed through unchanged; its fields are set by the caller.
        getModel().addCategory(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        super.onSuccess(response);
                        // A response that arrives with a false success flag is ignored: no view
                        // call and no toast.
                        if(response.isSuccessFul()){
                            getView().resultAddCategory();
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }

    @Override
    public void updateCategory(RequestBody body) {
        getModel().updateCategory(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        super.onSuccess(response);
                        if(response.isSuccessFul()){
                            // Update reports through resultAddCategory, the same callback as add,
                            // so the view cannot tell the two apart by callback.
                            getView().resultAddCategory();
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }

    @Override
    public void deleteCategory(int categoryId) {
        getModel().deleteCategory(categoryId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        super.onSuccess(response);
                        // Only a successful delete reaches resultDelCategory; the deleted id is
                        // not passed back.
                        if (response.isSuccessFul()) {
                            getView().resultDelCategory();
                        }
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        ToastUtils.showShort(value);
                    }
                });
    }
}
