package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

public interface ICreateFanCouponContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody requestBody);
    }

    interface View extends IView {
        void createActivitySuccess(boolean success, List<FullReduction> list);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes a single Reduction rather than a list. rebateConditionAmount is a BigDecimal so money stays
         * exact, e.g. 0.1 is held as 0.1 rather than a binary approximation.
         */
        void createActivity(long startDate, long endDate, Reduction fullReduction, String activityName, int quantity, int useDays, BigDecimal rebateConditionAmount);
    }

}
