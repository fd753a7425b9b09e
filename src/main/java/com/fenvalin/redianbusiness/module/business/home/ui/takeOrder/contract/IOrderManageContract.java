/*
 * The presenter's getScanOrder takes the same page number, date type and boxed Long time as the
 * model's. The whole ScanOrder page reaches the view through a single success callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

import io.reactivex.Observable;

/**
 * Pages through the scan orders of one day or month.
 */
public interface IOrderManageContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<ScanOrder>> getScanOrder(int pageNum, int dateType, Long time);
    }

    interface View extends IView {
        void getOrderSuccess(ScanOrder scanOrder);
    }

    interface Presenter extends IPresenter<View> {
        void getScanOrder(int pageNum, int dateType, Long selectTime);
    }
}
