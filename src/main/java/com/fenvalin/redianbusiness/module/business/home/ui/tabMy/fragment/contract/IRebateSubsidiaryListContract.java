package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;

/**
 * None of the three roles declares a method; the types only fill the MVP generics.
 */
public interface IRebateSubsidiaryListContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
