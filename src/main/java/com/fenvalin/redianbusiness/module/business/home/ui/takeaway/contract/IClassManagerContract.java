/*
 * Defines the contract for managing categories: loading a category list by type and sending a sort
 * update. The view's load callback gets only an emptiness flag, not the data. It reads the rows
 * through the presenter's provideData instead.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IClassManagerContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<CategoryList>> getCategoryList(int type);

        Observable<BaseHttpResult> sortCategoryList(RequestBody requestBody);
    }

    interface View extends IView {
        void resultGetCategoryList(boolean isEmpty);

        void resultUpdateSort();
    }

    interface Presenter extends IPresenter<View> {
        void getCategoryList(int type);

        /**
         * Maps to the model's sortCategoryList, which takes the same RequestBody.
         */
        void updateAndSortCategory(RequestBody requestBody);

        List<CategoryList.ListBean> provideData();
    }

}
