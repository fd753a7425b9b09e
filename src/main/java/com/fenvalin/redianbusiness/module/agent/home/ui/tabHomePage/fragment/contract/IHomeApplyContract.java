/*
 * Groups an empty View, Presenter and Model for the apply page, so those types add no methods
 * beyond the base MVP interfaces.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

public interface IHomeApplyContract {

    interface View extends IView{


    }

    interface Presenter extends IPresenter<View> {

    }

    interface Model extends IModel {



    }

}
