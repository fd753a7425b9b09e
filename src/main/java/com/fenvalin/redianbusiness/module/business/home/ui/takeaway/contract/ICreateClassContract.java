/*
 * Defines the contract for adding, updating and deleting a category. Add and update take a
 * RequestBody, while delete takes an int id. The view has callbacks for add and delete only, so an
 * update has no view result in this contract.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ICreateClassContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> addCategory(RequestBody body);

        Observable<BaseHttpResult> updateCategory(RequestBody body);

        Observable<BaseHttpResult> deleteCategory(int categoryId);
    }

    interface View extends IView {
        void resultAddCategory();

        void resultDelCategory();
    }

    interface Presenter extends IPresenter<View> {
        void addCategory(RequestBody body);

        void updateCategory(RequestBody body);

        void deleteCategory(int categoryId);
    }

}
