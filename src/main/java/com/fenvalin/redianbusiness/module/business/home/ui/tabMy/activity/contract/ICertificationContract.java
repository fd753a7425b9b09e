/*
 * Declares empty model, view and presenter interfaces that add nothing to IModel, IView and
 * IPresenter beyond tying the presenter to this View.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface ICertificationContract {

    interface Model extends IModel {
    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}
