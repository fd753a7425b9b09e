/*
 * Shows the store's pending orders in a pull-to-refresh list, alongside dismissable banners for
 * low media volume, disabled notifications and a disconnected printer, plus an auto-receive
 * switch. initData and the refresh listener ask NewOrderPresenter for data, and the presenter
 * answers through resultNewOrderInfo, resultGetReceiveInfo and resultConfirm. Those callbacks
 * rewrite mData, the adapter's list, and call update() to recount the header summary. The printer
 * state is read from PrinterUtils, and auto-receive and the order count go through the
 * activity-scoped OrderViewModel. initListener dereferences mAdapter, so it depends on initView
 * having run first.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.dialog.base.CommonDialog;
import com.fenvalin.redianbusiness.module.business.home.adapter.WaitForConfirmOrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.INewOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.NewOrderPresenter;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view side of INewOrderContract; resultNewOrderInfo and resultConfirm are the only places
 * that change mData after setup.
 */
public class NewOrderFragment extends BaseLayzyFragment<NewOrderPresenter> implements INewOrderContract.View {
    @BindView(R.id.switch_auto_receive)
    Switch switchAutoReceive;

    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    private WaitForConfirmOrderAdapter mAdapter;
    /**
     * This same instance is handed to the adapter in initView, and it is changed in place with
     * clear, addAll and remove. Click positions and resultConfirm positions index into it, so they
     * line up with the rows the adapter was given.
     */
    private List<OrderInfo.ResultListBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected NewOrderPresenter createPresenter() {
        return new NewOrderPresenter();
    }

    @Override
    protected void initView() {
        // Load-more is off because one request returns the whole list; the refresh listener
        // ignores its page arguments.
        refreshLayout.setDisableLoadMore(true);
        if (myViewModel == null && getView().getContext()!=null){
            // ViewModelProviders scopes the model to the hosting activity, so fragments of that
            // activity share one OrderViewModel. The cast assumes the view's context is a
            // FragmentActivity.
            myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
        }
        postUpdateVolume();
        mAdapter = new WaitForConfirmOrderAdapter(mData);

        RecyclerViewUtil.initRecyclerView(mRecyclerView, mAdapter);
    }

    /**
     * Any exception leaves the result false, so a failed check is treated as notifications being
     * off and the push banner is shown.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;

    }

    private void postUpdateVolume() {
        // Once the user has ignored the volume banner, nothing here runs and its views keep
        // whatever visibility the layout gives them.
        if (!BsnlCacheSDK.getBooleanBySP(getActivity(), "tag_cacheis_hide_volume_setting")) {
            AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // The cast to float comes before the division; integer division would give 0 for any
            // volume below the maximum. For example, 4 of 15 gives about 0.27 and shows the
            // banner, while 5 of 15 gives about 0.33 and hides it.
            float volumePercent = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (volumePercent < 0.3F) {
                displayVolumeView(true);
            } else {
                displayVolumeView(false);
            }
        }
    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The request body carries only the order number of the tapped row.
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", mData.get(position).getOrderNo());
                if (view.getId() == R.id.tv_confirm) {
                    // Status 3 orders go through confirmMeal without a printer. Every other status
                    // needs a connected printer, or the connect dialog is shown and no request is
                    // sent.
                    if (mData.get(position).getOrderStatus() == 3) {
                        mPresenter.confirmMeal(position, RequestBodyUtils.getMapRequestBody(map));
                    } else {
                        if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() == BluetoothService.STATE_CONNECTED) {
                            mPresenter.confirmOrder(position, RequestBodyUtils.getMapRequestBody(map));
                        } else {
                            showConnectPrinterDlg();
                        }

                    }
                }
            }
        });
        // A pull refresh reloads three things: the count through the view model (argument 1), the
        // order list and the auto-receive setting.
        refreshLayout.setListener((page, pageSize) -> {
            myViewModel.getOrderNum(1);
            mPresenter.getNewOrderInfo();
            mPresenter.getReceiveInfo();
        });
        // Bus events are handled in the order they are posted. The "update_volume" value is cast
        // to boolean, so the poster must send a Boolean.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // The key is compared first, so the value is only read for "update_order"
                        // events.
                        if ("update_order".equals(rxBusInfo.getKey()) && rxBusInfo.getValue().equals("NEW_ORDER")) {
                            mPresenter.getNewOrderInfo();
                        }
                        if ("update_volume".equals(rxBusInfo.getKey())) {
                            if ((boolean) rxBusInfo.getValue()) {
                                displayVolumeView(true);
                            } else {
                                displayVolumeView(false);
                            }
                        }
                    }
                }));


    }

    @Override
    protected void initData() {
        // When the installed version code is higher than the stored one, the new code is stored
        // and all three ignore flags are cleared. This way every banner can reappear once after an
        // upgrade.
        int version = BsnlCacheSDK.getIntBySP(getActivity(), "app_version");
        if (AppUtils.getVersionCode(getActivity()) > version) {
            BsnlCacheSDK.putIntBySP(getActivity(), "app_version", AppUtils.getVersionCode(getActivity()));
            BsnlCacheSDK.putBooleanBySP("ignore_notification", false);
            BsnlCacheSDK.putBooleanBySP("ignore_bluetooth", false);
            BsnlCacheSDK.putBooleanBySP("tag_cacheis_hide_volume_setting", false);
        }
        // Receive info is requested before the order list; their callbacks touch different views.
        mPresenter.getReceiveInfo();
        mPresenter.getNewOrderInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These checks are redone on every resume, so changes the user made in the notification
        // settings or the printer screen opened from the banners show up on return.
        if (getActivity() != null) {
            if (!BsnlCacheSDK.getBooleanBySP(getActivity(), "ignore_notification")) {
                boolean isNotifycation = isNotificationEnabled(getActivity());
                displayPushView(!isNotifycation);
            } else {
                displayPushView(false);
            }
            // A connected printer hides the banner whatever the ignore flag says; otherwise the
            // banner shows unless the user ignored it.
            if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() == BluetoothService.STATE_CONNECTED) {
                displayBluetoothView(false);
            } else {
                displayBluetoothView(!BsnlCacheSDK.getBooleanBySP(getActivity(), "ignore_bluetooth"));
            }
        }
    }

    /**
     * The text, ignore button, settings button and divider of a banner always change visibility
     * together; the push and Bluetooth helpers below follow the same rule.
     */
    private void displayVolumeView(boolean isDisplay) {
        if (isDisplay) {
            tvVolume.setVisibility(View.VISIBLE);
            tvVolumeIgnore.setVisibility(View.VISIBLE);
            tvVolumeSetting.setVisibility(View.VISIBLE);
            dividerVolume.setVisibility(View.VISIBLE);

        } else {
            tvVolume.setVisibility(View.GONE);
            tvVolumeIgnore.setVisibility(View.GONE);
            tvVolumeSetting.setVisibility(View.GONE);
            dividerVolume.setVisibility(View.GONE);

        }
    }

    private void displayPushView(boolean isDisplay) {
        if (isDisplay) {
            tvPush.setVisibility(View.VISIBLE);
            tvPushIgnore.setVisibility(View.VISIBLE);
            tvPushSetting.setVisibility(View.VISIBLE);
            dividerPush.setVisibility(View.VISIBLE);
        } else {
            tvPushSetting.setVisibility(View.GONE);
            tvPushIgnore.setVisibility(View.GONE);
            tvPush.setVisibility(View.GONE);
            dividerPush.setVisibility(View.GONE);
        }
    }

    private void displayBluetoothView(boolean isDisplay) {
        if (isDisplay) {
            tvBluetooth.setVisibility(View.VISIBLE);
            tvBluetoothSetting.setVisibility(View.VISIBLE);
            tvBluetoothIgnore.setVisibility(View.VISIBLE);
            dividerBluetooth.setVisibility(View.VISIBLE);
        } else {
            tvBluetooth.setVisibility(View.GONE);
            tvBluetoothSetting.setVisibility(View.GONE);
            tvBluetoothIgnore.setVisibility(View.GONE);
            dividerBluetooth.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.smart_refresh_layout)
    PageSmartRefreshLayout2 refreshLayout;

    @BindView(R.id.rv_waitforconfirm_order)
    RecyclerView mRecyclerView;


    @BindView(R.id.tv_bluetooth_setting)
    TextView tvBluetoothSetting;
    @BindView(R.id.tv_bluetooth_ignore)
    TextView tvBluetoothIgnore;
    @BindView(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @BindView(R.id.divider_bluetooth)
            View dividerBluetooth;

    @BindView(R.id.tv_push_setting)
    TextView tvPushSetting;
    @BindView(R.id.tv_push_ignore)
    TextView tvPushIgnore;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.divider_push)
            View dividerPush;

    @BindView(R.id.tv_volume_setting)
    TextView tvVolumeSetting;
    @BindView(R.id.tv_volume_ignore)
    TextView tvVolumeIgnore;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.divider_volume)
            View dividerVolume;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_extra)
    TextView tvOrderStatusExtra;
    @BindView(R.id.iv_order_status)
            View orderStatus;

    @OnClick({R.id.cl_order, R.id.tv_bluetooth_ignore, R.id.tv_bluetooth_setting, R.id.tv_push_ignore, R.id.tv_push_setting, R.id.tv_volume_ignore, R.id.tv_volume_setting, R.id.switch_auto_receive})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Each ignore branch hides its banner and saves a flag, which postUpdateVolume, onResume
        // and initData read later.
        if (viewId == R.id.tv_volume_ignore) {
            displayVolumeView(false);
            BsnlCacheSDK.putBooleanBySP("tag_cacheis_hide_volume_setting", true);
        } else if (viewId == R.id.tv_bluetooth_ignore) {
            displayBluetoothView(false);
            BsnlCacheSDK.putBooleanBySP("ignore_bluetooth", true);
        } else if (viewId == R.id.tv_push_ignore) {
            displayPushView(false);
            BsnlCacheSDK.putBooleanBySP("ignore_notification", true);
        } else if (viewId == R.id.tv_push_setting) {
            gotoSetPush();
        } else if (viewId == R.id.tv_bluetooth_setting) {
            startActivity(PrinterManagerActivity.class);
        } else if (viewId == R.id.tv_volume_setting) {
            startActivity(NotifyAndTipSettingActivity.class);
        } else if (viewId == R.id.switch_auto_receive) {
            // Turning the switch on updates the view model first. The server is told only when a
            // printer is connected; otherwise only the connect dialog appears and the switch stays
            // on. Turning it off always updates both.
            if (switchAutoReceive.isChecked()) {
                myViewModel.autoReceiveOrder.setValue(true);
                if (PrinterUtils.getService() == null || PrinterUtils.getService().getState() != BluetoothService.STATE_CONNECTED) {
                    showConnectPrinterDlg();
                } else {
                    mPresenter.autoReceiveSet(true);
                }
            } else {
                myViewModel.autoReceiveOrder.setValue(false);
                mPresenter.autoReceiveSet(false);
            }

        }
    }

    private AlertDialog.Builder mBuilder;
    private CommonDialog mDialog;

    /**
     * The builder is created once and reused, and each call sets its texts and buttons again
     * before show() builds a new dialog. The positive button opens PrinterManagerActivity.
     */
    private void showConnectPrinterDlg() {
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(getActivity());
        }
        mBuilder.setTitle("提示")
                .setMessage("请先连接打印机")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PrinterManagerActivity.start(getActivity());
                    }
                }).show();
    }

    /**
     * The settings screen is chosen by API level. On 26 and above, the app notification page is
     * opened with the platform package extra. On 21 to 25, the same action is used with
     * "app_package" and "app_uid" extras. Older versions open the app details page through a
     * package URI.
     */
    private void gotoSetPush() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", AmsGlobalHolder.getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", AmsGlobalHolder.getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);

        } else {
            // 其他--跳转到该应用管理的详情页
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", AmsGlobalHolder.getPackageName(), null);
            intent.setData(uri);
        }
        // NEW_TASK lets the settings screen start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private OrderViewModel myViewModel;
    private String mStoreName;
    @Override
    public void resultNewOrderInfo(OrderInfo orderInfo) {
        // The store name is kept for the printed ticket in resultConfirm. A null result empties
        // the list and leaves the shop status text unchanged.
        mStoreName = orderInfo != null ? orderInfo.getStoreName() : null;
        // The refresh spinner is stopped whether or not data arrived.
        refreshLayout.finisLoad(true);
        mData.clear();
        if (orderInfo != null) {
            if (!CollectionUtil.isEmptyOrNull(orderInfo.getResultList())) {
                mData.addAll(orderInfo.getResultList());
            }
            // Statuses 1 and 2 share a label and green, 3 is red and 4 is grey; any other value
            // leaves the previous text and colour.
            switch (orderInfo.getShopStatus()) {
                case 1:
                case 2:
                    tvWorkStatus.setText("营业中");
                    tvWorkStatus.setTextColor(Color.parseColor("#2FC96C"));
                    break;
                case 3:
                    tvWorkStatus.setText("休息中");
                    tvWorkStatus.setTextColor(Color.parseColor("#EA3130"));

                    break;
                case 4:

                    tvWorkStatus.setText("已下线");
                    tvWorkStatus.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }
        // The header is recounted before the list redraws, so both reflect the new mData.
        update();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultConfirm(int position, String orderNoToday) {
        // The bounds check covers the list having shrunk, for example by a refresh, between the
        // tap and this response. For a status-2 row, a ticket is printed when a service object
        // exists, without checking its connection state, and the list is reloaded to pick up the
        // new status. Any other row, such as a status-3 row after confirmMeal, is removed locally.
        if (mData.size() > position && mData.get(position).getOrderStatus() == 2) {
            if (PrinterUtils.getService() != null) {
                mData.get(position).setOrderNoToday(orderNoToday);
                PrinterUtils.printerOrder(mData.get(position), mStoreName);
            }
            mPresenter.getNewOrderInfo();
        } else {
            if (mData.size() > position) {
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        }
        // The order count is refreshed on every confirm response, even when the position was out
        // of range.
        myViewModel.getOrderNum(1);
        update();

    }

    @Override
    public void resultGetReceiveInfo(ReceiveInfo receiveInfo) {
        // When the server reports auto-receive on and no printer is connected, the dialog prompts
        // for one, but the switch is still shown as checked.
        if (receiveInfo.autoReceive) {
            myViewModel.autoReceiveOrder.setValue(true);

            if (PrinterUtils.getService() == null || PrinterUtils.getService().getState() != BluetoothService.STATE_CONNECTED) {
                showConnectPrinterDlg();
            }
            switchAutoReceive.setChecked(true);
        } else {
            switchAutoReceive.setChecked(false);
        }
    }

    /**
     * Errors are not shown in this fragment.
     */
    @Override
    public void showError(String errorMsg, boolean showLayout) {

    }

    /**
     * Loading starts in initData and the refresh listener, so the lazy hook has nothing to do.
     */
    @Override
    public void onLazyLoad() {

    }


    /**
     * Status-2 rows feed the first figure of the summary and status-3 rows the second. For
     * example, two status-2 rows and one status-3 row give "2单待确认,1单待出餐", and zero of both gives
     * the alternate text.
     */
    private void update() {
        int confirmOrderCount = 0;
        int okForOutCount = 0;

        for (OrderInfo.ResultListBean bean :
                mData) {
            if (bean.getOrderStatus() == 2) {
                confirmOrderCount++;

            } else if (bean.getOrderStatus() == 3) {
                okForOutCount++;
            }
        }
        StringBuilder builder=new StringBuilder().append(confirmOrderCount).append("单待确认,").append(okForOutCount).append("单待出餐");
        if (okForOutCount+confirmOrderCount==0){
            tvOrderStatus.setText("暂无待出餐");
        }else {
            tvOrderStatus.setText(builder.toString());
        }
        // The indicator depends on the row count, not on the two counters, so rows with other
        // statuses still turn it red; it is green only when the list is empty.
        if (mData.size() > 0){
            orderStatus.setBackgroundResource(R.drawable.shape_oval_red);
        }else {
            orderStatus.setBackgroundResource(R.drawable.shape_oval_green);
        }

    }
}
