/*
 * Declares the empty Model, View and Presenter roles for the splash screen, with the Presenter
 * bound to this View type.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.splash.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface ISplashContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
