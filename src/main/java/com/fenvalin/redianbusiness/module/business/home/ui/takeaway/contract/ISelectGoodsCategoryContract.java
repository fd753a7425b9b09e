/*
 * Defines the contract for loading categories by type. The model returns the CategoryList wrapper,
 * but the view receives only its ListBean rows and no success flag, so the presenter unpacks the
 * wrapper before calling the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import io.reactivex.Observable;

import java.util.List;

public interface ISelectGoodsCategoryContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<CategoryList>> getCategoryList(int type);
    }

    interface View extends IView {
        void getCategoryListSuccess(List<CategoryList.ListBean> listBeans);
    }

    interface Presenter extends IPresenter<View> {
        void getCategoryList(int type);
    }

}
