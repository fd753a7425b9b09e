/*
 * Screen for order-taking settings. It loads and edits the auto-accept switch and the meal-out
 * time through the presenter, shows whether the system lets the app post notifications, and shows
 * whether a Bluetooth printer is connected. The base activity's hooks set it up: initView sets the
 * title and a default time label, initListener reads the notification state, and initData asks the
 * presenter for saved settings and checks the printer service. Saved values come back through
 * getReceiveInfoSuccess, which overwrites the defaults. Taps on the four bound views go through
 * one onClick, and coming back from a settings page re-reads the notification state in
 * onActivityResult.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureTimeLisener;
import com.codbking.widget.bean.DateType;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IOrderReceivingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.OrderReceivingPresenter;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

public class OrderReceivingActivity extends BaseMVPActivity<OrderReceivingPresenter> implements IOrderReceivingContract.View {

    /**
     * Request code for either settings page opened from the message label; onActivityResult
     * refreshes that label only when the result carries this code.
     */
    public int NOTIFICATION_SETTINGS = 0x001;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_message_status)
    TextView mTvMessageStatus;
    @BindView(R.id.tv_printer_status)
    TextView mTvPrinterStatus;
    @BindView(R.id.cb_default)
    Switch cbDefault;
    /**
     * Last read notification state, written by both refresh paths and only read right after being
     * set.
     */
    private boolean isNotiOpened;

    @Override
    protected OrderReceivingPresenter createPresenter() {
        return new OrderReceivingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_receiving;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("接单设置");
        // Placeholder until getReceiveInfoSuccess supplies a non-empty saved time; if the server
        // sends none, this text stays.
        mTvTime.setText("15分钟");
    }

    @Override
    protected void initListener() {
        checkNotifySetting();
    }

    @Override
    protected void initData() {
        mPresenter.getReceiveInfo();
        // The printer label stays hidden only when a shared service exists and reports connected;
        // a missing service or any other state shows the not-connected text, which also links to
        // printer management. The check runs once here, so a later connect or disconnect does not
        // update the label while this screen stays open.
        if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() == BluetoothService.STATE_CONNECTED) {
            mTvPrinterStatus.setVisibility(View.GONE);
        } else {
            mTvPrinterStatus.setText("未连接");
            mTvPrinterStatus.setVisibility(View.VISIBLE);
        }
    }

    private void checkNotifySetting() {
        // Enabled notifications disable the label so it can no longer be tapped to open settings;
        // disabled ones keep it clickable in the warning colour.
        isNotiOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isNotiOpened) {
            //已开启
            mTvMessageStatus.setText("已开启");
            mTvMessageStatus.setEnabled(false);
            mTvMessageStatus.setTextColor(getResources().getColor(R.color.color_2FC96C));
        } else {
            //未开启
            mTvMessageStatus.setText("已关闭");
            mTvMessageStatus.setEnabled(true);
            mTvMessageStatus.setTextColor(getResources().getColor(R.color.color_FF3B30));
        }
    }

    @OnClick({R.id.cb_default,R.id.tv_time, R.id.tv_message_status, R.id.tv_printer_status})
    public void onClick(View view) {
        if (view.getId() == R.id.cb_default) {
            // The switch has already toggled when the click arrives, so isChecked is the new value
            // sent to the presenter. setChecked in getReceiveInfoSuccess fires no click, so
            // loading saved settings does not post them back.
            if (cbDefault.isChecked()) {
                mPresenter.autoReceiveSet(true);
            } else {
                mPresenter.autoReceiveSet(false);
            }
        } else if (view.getId() == R.id.tv_time) {
            showTimeDialog();
        } else if (view.getId() == R.id.tv_message_status) {
            // If no activity handles the app notification settings action, startActivityForResult
            // throws and the catch opens the app details page instead.
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                // The package and uid go in under both the platform extra keys and these plain
                // keys in the same intent.
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                startActivityForResult(intent, NOTIFICATION_SETTINGS);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // Same request code as the first attempt, so onActivityResult refreshes the label
                // whichever page was opened.
                startActivityForResult(intent, NOTIFICATION_SETTINGS);
            }
        } else if (view.getId() == R.id.tv_printer_status) {
            PrinterManagerActivity.start(context);
        }
    }

    private void showTimeDialog() {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setTitle("");
        dialog.setType(DateType.TYPE_MM);
        dialog.setOnChangeLisener(null);
        dialog.setOnSureTimeLisener(new OnSureTimeLisener() {
            @Override
            public void onSure(String time) {
                // The picked value is shown with the minutes suffix and sent at once, before the
                // presenter reports back; mealOutTimeSetSuccess does nothing with the outcome.
                mTvTime.setText(time + "分钟");
                mPresenter.mealOutTimeSet(time);
            }
        });
        dialog.show();
    }

    @Override
    public void autoReceiveSetSuccess(boolean success) {

    }

    @Override
    public void mealOutTimeSetSuccess(boolean success) {

    }

    @Override
    public void getReceiveInfoSuccess(boolean success, ReceiveInfo receiveInfo) {
        // A failed call or null info leaves the default time and the switch's layout state
        // untouched.
        if (success && receiveInfo != null) {
            if (!TextUtils.isEmpty(receiveInfo.mealOutTime)) {
                mTvTime.setText(receiveInfo.mealOutTime + "分钟");
            }
            if (receiveInfo.autoReceive) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTIFICATION_SETTINGS) {
            // Repeats the checkNotifySetting logic because the user may have changed the
            // permission on the settings page.
            isNotiOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (isNotiOpened) {
                //已开启
                mTvMessageStatus.setText("已开启");
                mTvMessageStatus.setEnabled(false);
                mTvMessageStatus.setTextColor(getResources().getColor(R.color.color_2FC96C));
            } else {
                //未开启
                mTvMessageStatus.setText("已关闭");
                mTvMessageStatus.setEnabled(true);
                mTvMessageStatus.setTextColor(getResources().getColor(R.color.color_FF3B30));
            }
        }
    }
}
