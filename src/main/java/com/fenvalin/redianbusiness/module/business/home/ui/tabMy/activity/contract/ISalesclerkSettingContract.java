/*
 * Reads, updates and deletes one salesclerk's menu permissions by userId. Reads and deletes pass
 * the userId as a plain string, while an update goes as a RequestBody built from the presenter's
 * arguments. The update and delete callbacks take no argument, so from them the view gets neither
 * a success flag nor data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ISalesclerkSettingContract {

    interface Model extends IModel {
        /**
         * Called getMenuListResult here but getMenuList on the presenter; both take the same
         * userId.
         */
        Observable<BaseHttpResult<SalesclerkAuthorityMenu>> getMenuListResult(String userId);

        Observable<BaseHttpResult> updateMenuList(RequestBody body);

        Observable<BaseHttpResult> deleteSalesclerk(String userId);
    }

    interface View extends IView {
        void getMenuListResult(SalesclerkAuthorityMenu salesclerkAuthorityMenu);

        void updateMenuListResult();

        void deleteSalesclerkResult();
    }

    interface Presenter extends IPresenter<View> {
        void getMenuList(String userId);

        /**
         * enable (1 or 0) goes as an int alongside the ids of the menus it applies to.
         */
        void updateMenuList(String userId, int enable, List<String> ids);

        void deleteSalesclerk(String userId);
    }
}
