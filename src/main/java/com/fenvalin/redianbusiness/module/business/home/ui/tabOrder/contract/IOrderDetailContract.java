/*
 * Declares empty view and model roles for an order detail screen; the presenter has only
 * fetchData, which takes and returns nothing.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IOrderDetailContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

        void fetchData ();
    }
}
