/*
 * Defines the MVP contract for loading industry categories. The presenter's no-argument call pairs
 * with the model's Observable of an Industry list, and the view gets a success flag with the list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Industry;

import io.reactivex.Observable;

import java.util.List;

public interface IIndustryCategoryContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<Industry>>> getIndustryCategory();

    }

    interface View extends IView {
        /**
         * The list is the payload of getIndustryCategory, and the flag tells whether the request
         * succeeded.
         */
        void getIndustrySuccess(boolean isSuccess, List<Industry> industryList);
    }

    interface Presenter extends IPresenter<View> {
        void getIndustryCategory();
    }

}
