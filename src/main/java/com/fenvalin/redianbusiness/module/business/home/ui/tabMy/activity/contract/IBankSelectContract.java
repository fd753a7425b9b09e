/*
 * Fetches a list of AuthBankInfo bank entries: the model emits it through an Observable of
 * BaseHttpResult, getBankList starts the request, and getBankListSuccess hands the view a success
 * flag and the list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IBankSelectContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<AuthBankInfo>>> getBankList();
    }

    interface View extends IView {
        void getBankListSuccess(boolean isSuccess, List<AuthBankInfo> bankInfos);
    }

    interface Presenter extends IPresenter<View> {
        void getBankList();
    }
}
