/*
 * Implements the reminder order model by passing every call unchanged to the service from
 * RetrofitUtils. It keeps no state, and each method gets the service afresh.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUrgeOrderContract;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReminderList;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class UrgeOrderModel extends BaseModel implements IUrgeOrderContract.Model {

    @Override
    public Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body) {
        return RetrofitUtils.getRetrofitService().getOrderList(body);
    }

    @Override
    public Observable<BaseHttpResult<VirtualMobileInfo>> getCustomerVirtualMobile(int callPlatform, String orderId) {
        // Forwards callPlatform and orderId in the order the caller gave them.
        return RetrofitUtils.getRetrofitService().getCustomerVirtualMobile(callPlatform, orderId);
    }

    @Override
    public Observable<BaseHttpResult> disposeReminder(String reminderId, String reminderStatus) {
        // The reminder id and its new status are both strings and are passed in that order.
        return RetrofitUtils.getRetrofitService().disposeReminder(reminderId, reminderStatus);
    }

    @Override
    public Observable<BaseHttpResult<List<ReminderList>>> getShopReminderList() {
        // Takes no argument, so which shop's reminders are returned is left to the service.
        return RetrofitUtils.getRetrofitService().getShopReminderList();
    }
}
