/*
 * Groups empty View, Model and Presenter interfaces that add no methods to the base MVP interfaces
 * they extend.
 */
package com.fenvalin.redianbusiness.module.agent.login.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IInViteBindContract {
    interface View extends IView {
    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {
    }
}
