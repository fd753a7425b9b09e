/*
 * Declares the MVP contract for loading a store's settings: the Model returns an Observable of
 * MerchantSettingInfo, and the Presenter, bound to this View, exposes a load that takes no
 * arguments.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;

import io.reactivex.Observable;

public interface ISettingStoreContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantSettingInfo>> getSettingStore();
    }

    interface View extends IView {
        /**
         * Takes a boolean flag together with the info object; nothing in this signature requires
         * the info to be non-null.
         */
        void getSettingStoreSuccess(boolean flag, MerchantSettingInfo fieldInfo);
    }

    interface Presenter extends IPresenter<View> {
        void getSettingStore();
    }

}
