/*
 * Declares view, model and presenter roles for order management that add no methods to the
 * framework's IView, IModel and IPresenter.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IOrderManageContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}
