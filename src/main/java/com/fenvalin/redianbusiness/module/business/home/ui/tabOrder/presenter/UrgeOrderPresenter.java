/*
 * Runs the urge-order screens, which list customer reminders either as pending orders or, when the
 * current activity is Last24HoursUrgeOrderActivity, as the last day's reminder list. The presenter
 * owns both lists; it fetches the adapter from the view and notifies it after each change, so that
 * adapter must be built over the lists returned by provideData or provideReminderList. A row click
 * can open the customer's location, start a call through a virtual number once CALL_PHONE is
 * granted, or send one of two fixed replies that mark the reminder handled. Which list a clicked
 * position indexes is decided at click time by checking the current activity.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bisinuolan.app.frame.app.AppManager;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.bsnl.fastclick.library.FilterFastClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.base.widget.PhoneProtectDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUrgeOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.UrgeOrderModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.Last24HoursUrgeOrderActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.UserLocationActivity;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReminderList;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrgeOrderPresenter extends BasePresenter<IUrgeOrderContract.Model, IUrgeOrderContract.View> implements IUrgeOrderContract.Presenter {
    /**
     * The last page requested through getOrderList. The request itself uses the page passed in as
     * a parameter.
     */
    private int pageNo = 1;
    /**
     * Taken lazily from the view. It can stay null while the view has no adapter, and the list
     * loaders skip notifying in that case.
     */
    private BaseQuickAdapter mAdapter;
    private PhoneProtectDialog mPhoneProtectDialog;
    /**
     * Orders the shop has not yet handled, filled page by page. provideData hands out this same
     * instance.
     */
    private List<OrderInfo.ResultListBean> mData = new ArrayList<>();
    /**
     * Reply texts for the deal menu, filled once on first use. Index 0 maps to WAITING and index 1
     * to SEND.
     */
    private List<String> responseList = new ArrayList<>(2);
    private MenuDialog mMenuDialog;
    /**
     * Reminders for the last-24-hours screen, replaced in full by getShopReminderList.
     */
    private List<ReminderList> mReminderLists = new ArrayList<>();

    @Override
    protected IUrgeOrderContract.Model createModel() {
        return new UrgeOrderModel();
    }


    @Override
    public void getOrderList(int pageNo, int orderStatus) {
        // The adapter is fetched here only if none is held yet, whereas initListener fetches it
        // again every time.
        if (mAdapter == null)
            mAdapter = getView().getAdapter();
        this.pageNo = pageNo;
        Map<String, Object> params = new HashMap<>();
        params.put("orderStatus", orderStatus);
        params.put("pageNo", pageNo);
        executeGetOrderList(pageNo, params);
    }

    private void executeGetOrderList(int pageNo, Map<String, Object> params) {
        getModel().getOrderList(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<OrderInfo>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<OrderInfo> result) {
                        if (result.getData() != null && result.getData().getResultList() != null) {
                            // Page 1 clears the list before appending, so a refresh replaces the
                            // contents while later pages add to them.
                            if (pageNo == 1)
                                mData.clear();
                            for (OrderInfo.ResultListBean bean : result.getData().getResultList()) {
                                // Only rows whose isShopDispose is 0 are kept. For example, a page
                                // with flags 0, 1, 0 adds two orders, so list positions need not
                                // match the server's paging.
                                if (bean.getIsShopDispose() == 0)
                                    mData.add(bean);
                            }
                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                            // A reply without data or without a result list skips this call, and a
                            // failure only shows a toast.
                            getView().finishLoad();
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        ToastUtils.showShort(message);
                    }
                });
    }


    @Override
    public List<OrderInfo.ResultListBean> provideData() {
        // Returns the list itself rather than a copy, so the adapter sees every addition and
        // removal made here.
        return mData;
    }

    @Override
    public List<ReminderList> provideReminderList() {
        return mReminderLists;
    }

    @Override
    public void initListener(RecyclerView view) {
        // Listener registration is skipped when the view has no adapter yet.
        mAdapter = getView().getAdapter();
        if (mAdapter != null)
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                @FilterFastClick
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // library R ids are not constant, so no switch here
                    int id = view.getId();
                    if (id == R.id.iv_location_of_customer) {
                        if (getView().getContext() != null) {
                            // The list is chosen by the activity in front at click time: the
                            // reminder list on the last-24-hours screen, the order list elsewhere.
                            // The clicked position indexes that list.
                            if (AppManager.getInstance().currentActivity() instanceof Last24HoursUrgeOrderActivity) {
                                // Both coordinates must be non-empty text. They are then parsed as
                                // doubles, so non-numeric text would throw NumberFormatException.
                                if (!TextUtils.isEmpty(mReminderLists.get(position).getReceiverLatitude())
                                        && !TextUtils.isEmpty(mReminderLists.get(position).getReceiverLongitude())) {
                                    double latitude = Double.parseDouble(mReminderLists.get(position).getReceiverLatitude());
                                    double longitude = Double.parseDouble(mReminderLists.get(position).getReceiverLongitude());
                                    // Reminders supply the address through getAddress and orders
                                    // through getCustomerAddress. The order number and consign
                                    // mode are sent along with the coordinates.
                                    UserLocationActivity.start(getView().getContext(), latitude, longitude, mReminderLists.get(position).getAddress(),
                                            mReminderLists.get(position).getOrderNo(),mReminderLists.get(position).getConsignMode());
                                }
                            } else {
                                if (!TextUtils.isEmpty(mData.get(position).getReceiverLatitude()) && !TextUtils.isEmpty(mData.get(position).getReceiverLongitude())) {
                                    double latitude = Double.parseDouble(mData.get(position).getReceiverLatitude());
                                    double longitude = Double.parseDouble(mData.get(position).getReceiverLongitude());
                                    UserLocationActivity.start(getView().getContext(), latitude, longitude, mData.get(position).getCustomerAddress(),
                                            mData.get(position).getOrderNo(),mData.get(position).getConsignMode());
                                }
                            }
                        }
                    } else if (id == R.id.iv_call_customer) {
                        // The call uses the order number of the clicked row, taken from whichever
                        // list the current activity selects.
                        if (AppManager.getInstance().currentActivity() instanceof Last24HoursUrgeOrderActivity) {
                            callCustomer(mReminderLists.get(position).getOrderNo());
                        } else {
                            callCustomer(mData.get(position).getOrderNo());
                        }
                    } else if (id == R.id.tv_deal) {
                        // The two replies are added only while the list is empty, so repeated
                        // clicks don't duplicate them.
                        if (responseList.size() == 0) {
                            responseList.add("商家准备配送，请耐心等候");
                            responseList.add("商品已送出");
                        }
                        // The dialog is built once, with the first click's context and reply list,
                        // and later clicks reuse it.
                        if (mMenuDialog == null)
                            mMenuDialog = new MenuDialog(getView().getContext(), responseList);
                        // The listener is replaced on every click, so the callback always captures
                        // the row just clicked.
                        mMenuDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {
                            @Override
                            public void onClickItem(int type) {
                                mMenuDialog.dismiss();
                                if (AppManager.getInstance().currentActivity() instanceof Last24HoursUrgeOrderActivity) {
                                    // Menu index 0 sends WAITING and any other index sends SEND.
                                    // The reminder id is turned into a string by concatenating it
                                    // with an empty string.
                                    disposeReminder(position,mReminderLists.get(position).getReminderId()+"",type==0?"WAITING":"SEND");
                                }else {
                                    disposeReminder(position,mData.get(position).getReminderId()+"",type==0?"WAITING":"SEND");
                                }

                            }
                        });
                        mMenuDialog.show();
                    }
                }
            });
    }

    private void callCustomer(String orderNo) {
        // The dialog is created only once, and only while the view has a context. Without a
        // context, nothing is shown.
        if (mPhoneProtectDialog == null && getView().getContext() != null) {
            mPhoneProtectDialog = new PhoneProtectDialog(getView().getContext());
        }
        if (mPhoneProtectDialog != null) {
            mPhoneProtectDialog.setOnClickItemListener(new PhoneProtectDialog.OnClickItemListener() {
                @Override
                public void onClickItem() {
                    // The virtual number is requested only when a cached account id is present,
                    // and always with type 1.
                    if (!TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getView().getContext(), "tag_cacheaccount_id"))) {
                        getCustomerVirtualMobile(1, orderNo);
                    }
                }
            });
            mPhoneProtectDialog.show();
        }
    }

    @Override
    public void getCustomerVirtualMobile(final int type, final String orderNo) {
        getModel().getCustomerVirtualMobile(type, orderNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<VirtualMobileInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<VirtualMobileInfo> result) {
                        // When the data field is null the flow stops without a message. An empty
                        // number is dropped later by startCallAction.
                        if (result.getData() != null) {
                            String virtualMobile = result.getData().virtualMobile;
                            startCallAction(virtualMobile);
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    public void disposeReminder(final int position, String reminderId, String type) {
        getModel().disposeReminder(reminderId, type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        // Both the server's success flag and the position bounds are checked
                        // before the list is touched. A position at or past the current size, such
                        // as 3 in a list of 3 after a reload, leaves the list unchanged.
                        if (result.isSuccessFul()) {
                            getView().resultDisposeReminder();
                            if (AppManager.getInstance().currentActivity() instanceof Last24HoursUrgeOrderActivity) {
                                if (mReminderLists.size() > position) {
                                    // On the last-24-hours screen the reminder stays in place;
                                    // only its flag is set to 1, so just that row redraws.
                                    mReminderLists.get(position).setIsShopDispose(1);
                                    mAdapter.notifyItemChanged(position);
                                }
                            } else {
                                if (mData.size() > position) {
                                    // On the other screen the handled order is removed, in line
                                    // with the load-time filter that keeps only unhandled orders.
                                    mData.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    public void getShopReminderList() {
        if (mAdapter == null)
            mAdapter = getView().getAdapter();
        getModel().getShopReminderList()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<ReminderList>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<ReminderList>> result) {
                        super.onSuccess(result);
                        if (result.getData() != null) {
                            // The list is cleared and refilled in place, so it stays the same
                            // instance the adapter was given.
                            mReminderLists.clear();
                            mReminderLists.addAll(result.getData());
                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                            getView().finishLoad();
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        ToastUtils.showShort(message);
                        // Unlike the order-list load, a failure here also calls finishLoad on the
                        // view.
                        getView().finishLoad();
                    }
                });
    }

    private void startCallAction(final String num) {
        // A null or empty number ends the flow here, before any permission prompt.
        if (TextUtils.isEmpty(num))
            return;
        if (getView().getContext() != null) {
            // The view's context is cast to FragmentActivity for RxPermissions, so the view must
            // be hosted in one.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getView().getContext());
            rxPermissions.request(Manifest.permission.CALL_PHONE
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // If permission is granted, the call is placed directly with ACTION_CALL on a
                    // tel: URI; if it is denied, PermissionUtils handles it.
                    if (aBoolean) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + num));
                        getView().getContext().startActivity(intent);
                    } else {
                        PermissionUtils.needPhonePermission(getView().getContext());
                    }
                }
            });
        }
    }
}
