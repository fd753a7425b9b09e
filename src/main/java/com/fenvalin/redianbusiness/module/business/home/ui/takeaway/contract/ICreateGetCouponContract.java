/*
 * Defines the contract for creating a coupon-style activity from a date range, a Reduction list, a
 * quantity and a number of use days. The model accepts only a RequestBody, so these values reach
 * it in that form. The view receives the returned FullReduction list with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ICreateGetCouponContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody requestBody);
    }

    interface View extends IView {
        void createActivitySuccess(boolean success, List<FullReduction> list);
    }

    interface Presenter extends IPresenter<View> {
        void createActivity(long startDate, long endDate, List<Reduction> reductionList, int quantity, int useDays);
    }

}
