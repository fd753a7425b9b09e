/*
 * Defines the contract for reading order-receiving settings and changing two of them: an
 * auto-receive switch and a meal-out time. The presenter takes a boolean and a String, while the
 * model takes a RequestBody for both setters. Each call reports to the view through its own
 * success callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IOrderReceivingContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<ReceiveInfo>> getReceiveInfo();
        Observable<BaseHttpResult> autoReceiveSet(RequestBody requestBody);
        Observable<BaseHttpResult> mealOutTimeSet(RequestBody requestBody);
    }

    interface View extends IView {
        void getReceiveInfoSuccess(boolean success, ReceiveInfo receiveInfo);
        void autoReceiveSetSuccess(boolean success);
        void mealOutTimeSetSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getReceiveInfo();
        void autoReceiveSet(boolean autoReceiveSet);
        /**
         * time is a String, and the contract sets no format for it.
         */
        void mealOutTimeSet(String time);

    }

}
