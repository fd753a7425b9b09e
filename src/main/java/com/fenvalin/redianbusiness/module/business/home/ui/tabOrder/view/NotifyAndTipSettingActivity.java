/*
 * Settings screen for alerts: media volume, vibration, the app's notification permission, and the
 * tone of eight order or device events. The seek bar maps progress 0–100 to the music stream
 * volume in both directions through div. The vibrate switch stores 0 or 1 under "vibrator" via
 * BsnlCacheSDK. Tapping an event row opens SettingRingActivity with that row's index constant as
 * request code, and onActivityResult uses the code to pick which label and key receive the
 * returned loop type. The notification switch opens system settings and is re-synced on return.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;

import java.math.BigDecimal;

public class NotifyAndTipSettingActivity extends BaseMVPActivity {

    private AppCompatSeekBar audioVolume;
    @BindView(R2.id.tv_new_order)
    TextView tvNewOrder;
    @BindView(R2.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R2.id.tv_return_order)
    TextView tvReturnOrder;
    @BindView(R2.id.tv_dispatch_error_order)
    TextView tvDispatchErrorOrder;
    @BindView(R2.id.tv_urge_order)
    TextView tvUrgeOrder;
    @BindView(R2.id.tv_printer_disconnect)
    TextView tvPrinterDisconnect;
    @BindView(R2.id.tv_net_disconnect)
    TextView tvNetDisconnect;
    @BindView(R2.id.switch_vibrate)
    Switch switchVibrate;
    @BindView(R2.id.switch_auto_receive)
    Switch switchAutoReceive;

    @BindView(R2.id.tv_income_tip)
    TextView tvIncomeTip;

    /**
     * Row indices. Each one is the request code used when SettingRingActivity is started for that
     * row, and it selects which label and storage key onActivityResult updates.
     */
    private final int NEW_ORDER = 0;
    private final int CANCEL_ORDER = 1;
    private final int RETURN_ORDER = 2;
    private final int URGE_ORDER = 3;
    private final int DISPATCH_ERROR = 4;
    private final int PRINTER_DISCONNECT = 5;
    private final int NET_DISCONNECT = 6;
    private final int INCOME_TIP = 7;


    /**
     * Stays -1 until a row is tapped. onViewClicked then sets it to one of the constants above
     * before starting SettingRingActivity.
     */
    private int itemPosition = -1;
    private AudioManager mAudioManager;
    private int maxVolume;
    private int currentVolume;
    /**
     * Static, so the last chosen value is shared by every instance of this activity.
     */
    private static String voiceType;
    /**
     * Value read from the tapped row's BsnlCacheSDK key and passed on as "tips_type".
     */
    private int tipsType;
    private Vibrator vibrator;

    private boolean isOpened;
    private boolean isNotiOpened;
    /**
     * Request code for the system settings screens. On return, onActivityResult re-reads the
     * notification state for it.
     */
    public int NOTIFICATION_SETTINGS = 1;


    @Override
    protected void initView() {
        super.initView();
        setMyTitle("通知与提示设置");

        vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        audioVolume = findViewById(R.id.seekBar);
        mAudioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        // 获取当前值
        audioVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        audioVolume.setOnSeekBarChangeListener(new AudioVolumeChangeEvent());
        // The first setProgress used the raw stream level; this maximum is what lets that level be
        // rescaled to the 0–100 range below.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        System.out.println("最大媒体音量：++++++++++==" + maxVolume);
        System.out.println("当前媒体音量：++++++++++==" + currentVolume);


        // Volume 10 of 15 gives div = 0.67 (0.666… rounded half up to 2 places), so progress
        // becomes 67. The listener is already attached, so if this changes the progress,
        // onProgressChanged runs and writes the mapped level back: 0.67 × 15 = 10.05, which rounds
        // to 10.
        audioVolume.setProgress(new Double((div(currentVolume, maxVolume, 2)) * 100).intValue());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_and_tip_setting;
    }

    @Override
    protected void initListener() {
        switchVibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled by the time onClick runs, so isChecked reports
                // the new state.
                if (switchVibrate.isChecked()) {
                    BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "vibrator", 1);
                    // Pattern for vibrate(long[], int): wait 500 ms, vibrate 1000 ms, pause 500
                    // ms, vibrate 1000 ms. Repeat index -1 plays it once.
                    long[] pattern = {500, 1000, 500, 1000};
                    vibrator.vibrate(pattern, -1);
                } else {
                    // Turning the switch off also stops any pattern still playing from the last
                    // time it was switched on.
                    vibrator.cancel();
                    BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "vibrator", 0);

                }
            }
        });

        switchAutoReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's own toggle is not stored here. The result handler sets it from the
                // real system state once the settings screen returns with NOTIFICATION_SETTINGS.
                try {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);

                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivityForResult(intent, NOTIFICATION_SETTINGS);

                } catch (Exception e) {
                    e.printStackTrace();
                    // If no activity handles the notification-settings intent,
                    // startActivityForResult throws. This fallback then opens the app details
                    // screen, addressed by a package: URI, still with NOTIFICATION_SETTINGS so the
                    // switch is refreshed on return.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, NOTIFICATION_SETTINGS);
                }
            }
        });

        // Syncs the switch with the current notification state before any return from settings
        // happens.
        checkNotifySetting();


    }


    @Override
    protected void initData() {
        // Only a stored 1 checks the switch; any other value leaves it off.
        if (BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "vibrator") == 1) {
            switchVibrate.setChecked(true);
        } else {
            switchVibrate.setChecked(false);
        }

        // Each row shows "提示1次  经典女声" only for a stored 1, and "关闭" for anything else, including
        // the 5 that onActivityResult can write.
        if (1 == BsnlCacheSDK.getIntBySP(this, "new_order")) {
            tvNewOrder.setText("提示1次  经典女声");
        } else {
            tvNewOrder.setText("关闭");
        }

        if (1 == BsnlCacheSDK.getIntBySP(this, "cancel_order")) {
            tvCancelOrder.setText("提示1次  经典女声");
        } else {
            tvCancelOrder.setText("关闭");
        }


        if (1 == BsnlCacheSDK.getIntBySP(this, "return_order")) {
            tvReturnOrder.setText("提示1次  经典女声");
        } else {
            tvReturnOrder.setText("关闭");
        }


        if (1 == BsnlCacheSDK.getIntBySP(this, "urge_order")) {
            tvUrgeOrder.setText("提示1次  经典女声");
        } else {
            tvUrgeOrder.setText("关闭");
        }


        if (1 == BsnlCacheSDK.getIntBySP(this, "dispatch_error")) {
            tvDispatchErrorOrder.setText("提示1次  经典女声");
        } else {
            tvDispatchErrorOrder.setText("关闭");
        }


        if (1 == BsnlCacheSDK.getIntBySP(this, "printer_disconnect")) {
            tvPrinterDisconnect.setText("提示1次  经典女声");
        } else {
            tvPrinterDisconnect.setText("关闭");
        }


        if (1 == BsnlCacheSDK.getIntBySP(this, "net_disconnect")) {
            tvNetDisconnect.setText("提示1次  经典女声");
        } else {
            tvNetDisconnect.setText("关闭");
        }

        if (1 == BsnlCacheSDK.getIntBySP(this, "income_tip")) {
            tvIncomeTip.setText("提示1次  经典女声");
        } else {
            tvIncomeTip.setText("关闭");
        }
    }

    /**
     * Only onProgressChanged acts; the start and end of a drag do nothing.
     */
    class AudioVolumeChangeEvent implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Inverse of the mapping in initView: progress 47 with maxVolume 15 gives 0.47 × 15 =
            // 7.05, rounded to 7. Flag 0 shows no system volume UI and plays no sound.
            mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    (int) Math.round((div(progress, 100, 2)) * maxVolume),
                    0);
        }
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double dividend, double divisor, int scale) {

        // Zero is accepted; only a negative scale is rejected.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal text, e.g. 0.1 becomes "0.1". BigDecimal
        // therefore starts from that value, not from the full binary expansion that new
        // BigDecimal(double) would take.
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));

        // 任何一个数字除以0都是非法的
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Bound to all eight rows. The voiceType strings sent to SettingRingActivity differ from the
     * storage keys: for example, the cancel row sends "order_cancel" but reads "cancel_order".
     */
    @OnClick({R2.id.tv_new_order, R2.id.tv_cancel_order, R2.id.tv_return_order, R2.id.tv_urge_order, R2.id.tv_dispatch_error_order, R2.id.tv_printer_disconnect, R2.id.tv_net_disconnect, R2.id.tv_income_tip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_new_order) {
            itemPosition = NEW_ORDER;
            voiceType = "new_order";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "new_order");
        } else if (id == R.id.tv_cancel_order) {
            itemPosition = CANCEL_ORDER;
            voiceType = "order_cancel";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "cancel_order");
        } else if (id == R.id.tv_return_order) {
            itemPosition = RETURN_ORDER;
            voiceType = "refund";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "return_order");
        } else if (id == R.id.tv_urge_order) {
            itemPosition = URGE_ORDER;
            voiceType = "order_reminder";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "urge_order");
        } else if (id == R.id.tv_dispatch_error_order) {
            itemPosition = DISPATCH_ERROR;
            voiceType = "delivery_abnormal";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "dispatch_error");
        } else if (id == R.id.tv_printer_disconnect) {
            itemPosition = PRINTER_DISCONNECT;
            voiceType = "printer_disconnect";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "printer_disconnect");
        } else if (id == R.id.tv_net_disconnect) {
            itemPosition = NET_DISCONNECT;
            voiceType = "network_disconnect";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "net_disconnect");
        } else if (id == R.id.tv_income_tip) {
            itemPosition = INCOME_TIP;
            voiceType = "success";
            tipsType = BsnlCacheSDK.getIntBySP(NotifyAndTipSettingActivity.this, "income_tip");
        }

        // itemPosition becomes the request code, so this row's result comes back to
        // onActivityResult carrying the same index.
        Intent intent = new Intent(NotifyAndTipSettingActivity.this, SettingRingActivity.class);
        intent.putExtra("voice_type", voiceType);
        intent.putExtra("tips_type", tipsType);
        startActivityForResult(intent, itemPosition);
    }

    /**
     * No presenter: this screen works with system services and BsnlCacheSDK directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Notification state is read afresh after the settings screen closes, whatever its result
        // code, because the user can change the permission there without returning RESULT_OK.
        if (requestCode == NOTIFICATION_SETTINGS) {
            isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (isOpened) {
                switchAutoReceive.setChecked(true);
            } else {
                switchAutoReceive.setChecked(false);
            }
        }


        // Only an OK result with data updates a row. loopType 1 builds the one-time tone label and
        // 5 builds "关闭". Any other value, including a missing extra read as 0, leaves the label
        // empty while still storing that value.
        if (resultCode == RESULT_OK && data != null) {
            int loopType = data.getIntExtra("BSNL_ring_loop_type", 0);
            StringBuilder tips = new StringBuilder();
            switch (loopType) {
                case 1:
                    tips.append("提示1次");
                    tips.append(" 经典女声");
                    break;
                case 5:
                    tips.append("关闭");
                    break;
                default:
                    break;
            }
            // requestCode picks the row. For example, a return from the row opened with URGE_ORDER
            // (3) updates tvUrgeOrder and stores the value under "urge_order".
            if (requestCode == NEW_ORDER) {
                tvNewOrder.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "new_order", loopType);
            } else if (requestCode == CANCEL_ORDER) {
                tvCancelOrder.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "cancel_order", loopType);
            } else if (requestCode == RETURN_ORDER) {
                tvReturnOrder.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "return_order", loopType);
            } else if (requestCode == URGE_ORDER) {
                tvUrgeOrder.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "urge_order", loopType);
            } else if (requestCode == DISPATCH_ERROR) {
                tvDispatchErrorOrder.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "dispatch_error", loopType);
            } else if (requestCode == PRINTER_DISCONNECT) {
                tvPrinterDisconnect.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "printer_disconnect", loopType);
            } else if (requestCode == NET_DISCONNECT) {
                tvNetDisconnect.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "net_disconnect", loopType);
            } else if (requestCode == INCOME_TIP) {
                tvIncomeTip.setText(tips.toString());
                BsnlCacheSDK.putIntBySP(NotifyAndTipSettingActivity.this, "income_tip", loopType);
            }

            // Set after every OK result with data, even one whose request code matches no row.
            BsnlCacheSDK.putBooleanBySP("modify_prompt_tone", true);

        }


    }

    /**
     * Same check as in onActivityResult; it is called once, from initListener.
     */
    private void checkNotifySetting() {
        isNotiOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isNotiOpened) {
            switchAutoReceive.setChecked(true);
        } else {
            switchAutoReceive.setChecked(false);
        }
    }


}
