/*
 * Declares the roles for the reminder (urge) order screen. Order pages and the shop's reminder
 * list are fetched separately, and provideData and provideReminderList hand each list to the
 * View's adapter. The View marks the end of loading with finishLoad and the handling of a reminder
 * with resultDisposeReminder.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReminderList;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IUrgeOrderContract {
    interface View extends IView {
        BaseQuickAdapter getAdapter();

        void finishLoad();

        void resultDisposeReminder();

        Context getContext();

    }

    interface Model extends IModel {
        Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body);

        Observable<BaseHttpResult<VirtualMobileInfo>> getCustomerVirtualMobile(int callPlatform, String orderId);

        /**
         * Takes the reminder id and the new status as two strings, with no list position.
         */
        Observable<BaseHttpResult> disposeReminder(String reminderId, String reminderStatus);

        /**
         * Takes no argument, so the model alone decides which shop's reminders are returned.
         */
        Observable<BaseHttpResult<List<ReminderList>>> getShopReminderList();
    }

    interface Presenter extends IPresenter<View> {

        void getOrderList(int pageNo, int orderStatus);

        void getShopReminderList();

        void initListener(RecyclerView recyclerView);

        List<OrderInfo.ResultListBean> provideData();

        List<ReminderList> provideReminderList();

        void getCustomerVirtualMobile(int type, String orderNo);

        /**
         * Adds the list position to the model's two arguments, so the handled reminder can be
         * matched to its row.
         */
        void disposeReminder(int position, String reminderId, String reminderStatus);
    }
}
