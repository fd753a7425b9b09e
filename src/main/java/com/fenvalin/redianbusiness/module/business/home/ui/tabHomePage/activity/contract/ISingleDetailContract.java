/*
 * Declares the MVP roles for one day's merchant finance detail. The presenter takes a date String,
 * and the model takes a RequestBody and returns MerchantDailyDetail in an Observable. The view
 * gets that object without a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ISingleDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<MerchantDailyDetail>> merchantFinanceDayDetail(RequestBody body);
    }

    interface View extends IView {
        void onMerchantFinanceDayDetail(MerchantDailyDetail dailyDetail);
    }

    /**
     * The qualified ISingleDetailContract.View is the same nested View declared above.
     */
    interface Presenter extends IPresenter<ISingleDetailContract.View> {
        void merchantFinanceDayDetail(String date);
    }
}
