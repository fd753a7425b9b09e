/*
 * Groups the splash screen's model, view and presenter interfaces, each empty and only extending
 * the framework's base MVP type.
 */
package com.fenvalin.redianbusiness.module.agent.splash.contract;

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
