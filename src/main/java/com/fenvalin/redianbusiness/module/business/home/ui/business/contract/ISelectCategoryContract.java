/*
 * Defines the MVP contract for loading merchant categories by level. The presenter passes level
 * straight to the model, and the view receives only the resulting MerchantCategory list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

import io.reactivex.Observable;

import java.util.List;

public interface ISelectCategoryContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<List<MerchantCategory>>> getClassify(int level);
    }

    interface View extends IView {

        /**
         * No success flag is passed, so the view cannot tell a failed request from an empty list
         * through this callback.
         */
        void getClassifySuccess(List<MerchantCategory> merchantCategoryList);
    }

    interface Presenter extends IPresenter<View> {

        void getClassify(int level);
    }

}
