/*
 * Declares empty model, view and presenter interfaces for shop location that add nothing to the
 * base MVP interfaces.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IShopLocationContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
