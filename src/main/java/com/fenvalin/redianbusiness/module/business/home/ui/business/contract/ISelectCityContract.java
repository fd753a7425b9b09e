/*
 * Declares empty Model, View and Presenter interfaces that only tie the screen into the base MVP
 * types.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface ISelectCityContract {
    interface Model extends IModel {
    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}
