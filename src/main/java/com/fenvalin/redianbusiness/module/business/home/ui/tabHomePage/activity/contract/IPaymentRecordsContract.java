/*
 * Declares the MVP roles for a paged, date-ranged list of Payment records. The presenter and model
 * share one signature of start time, end time, page number and page size, with both times given as
 * Strings, and the view receives the list with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Payment;

import io.reactivex.Observable;

import java.util.List;

public interface IPaymentRecordsContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<List<Payment>>> merchantReceiptList(String startTime, String endTime, int pageNum, int pageSize);
    }

    interface View extends IView {

        void onMerchantReceiptList(boolean loadSuccess, List<Payment> data);
    }

    interface Presenter extends IPresenter<View> {
        void merchantReceiptList(String startTime, String endTime, int pageNum, int pageSize);

    }
}
