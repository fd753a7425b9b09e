/*
 * Declares empty Model, View and Presenter interfaces, so implementers provide only what IModel,
 * IView and IPresenter themselves require.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IAddAttributeContract {

    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }

}
