/*
 * Saves a merchant's working hours. The presenter takes a MerchantWorkTime list and an all-day
 * switch, while the model takes a RequestBody that is already built, so the body is assembled
 * between them.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IBusinessTimeContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> workTimeModify(RequestBody body);
    }

    interface View extends IView {
        /**
         * Only a success flag comes back, since the model's result has no typed payload.
         */
        void workTimeModifySuccess(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * isWorkAllDay is the all-day switch; the list is sent whatever its value.
         */
        void workTimeModify(List<MerchantWorkTime> list, boolean isWorkAllDay);
    }
}
