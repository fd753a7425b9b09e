/*
 * Receives push messages and notification taps. onMessage scans ORDER_EVENTS for the message
 * title; the first matching row posts RxBus events with the content, runs remind, and returns. A
 * title matching no row passes the content to PushUtil.Message.
 */
package com.fenvalin.redianbusiness.sdks.alipush;

import android.content.Context;
import android.os.Vibrator;

import com.alibaba.sdk.android.push.CPushMessage;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.voice.VoicePlay;
import com.fenvalin.redianbusiness.sdks.log.LogSDK;
import com.fenvalin.redianbusiness.sdks.log.LogTag;
import com.fenvalin.redianbusiness.sdks.push.PushUtil;

/**
 * 阿里推送消息接收（manifest 注册）。
 * 透传消息的 title 是订单事件，content 是订单号；其他 title 的 content 是 PushMessage（配置推送），交给 PushUtil。
 * 点击通知交给 PushUtil.Rount。
 */
public class AliMessageReceiver extends MessageReceiver {

    /**
     * 订单事件: title, 提醒设置的 key (NotifyAndTipSettingActivity), 声音
     */
    private static final String[][] ORDER_EVENTS = {
            {"NEW_ORDER", "new_order", "new_order"},
            {"NEW_SCAN_ORDER", "new_order", "new_order"},
            {"CANCEL_ORDER", "cancel_order", "order_cancel"},
            {"REFUND", "return_order", "refund"},
            {"REMINDER", "urge_order", "order_reminder"},
            {"DISPATCH_ERROR", "dispatch_error", "delivery_abnormal"},
    };

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // The log covers every message, including those handed on at the end.
        LogSDK.d(LogTag.BSNL_PUSH_ALI, "onMessage title=" + message.getTitle() + " content=" + message.getContent());
        // Constant-first equals means a null title matches no row and falls through to PushUtil.
        for (String[] event : ORDER_EVENTS) {
            if (event[0].equals(message.getTitle())) {
                // A scan order posts only its print event. Every other event posts UPDATE_ORDER
                // with the title and content, and NEW_ORDER also posts its print event after that.
                if ("NEW_SCAN_ORDER".equals(event[0])) {
                    // 扫码点餐新订单：首页取单打印
                    RxBus.getDefault().post(new RxBusInfo(RxBusInfo.RxBusStatus.PRINTER_NEW_SCAN_ORDER, message.getContent()));
                } else {
                    // 订单列表刷新；新外卖单在自动接单时打印
                    RxBus.getDefault().post(new RxBusInfo(RxBusInfo.RxBusStatus.UPDATE_ORDER, event[0], message.getContent()));
                    if ("NEW_ORDER".equals(event[0])) {
                        RxBus.getDefault().post(new RxBusInfo(RxBusInfo.RxBusStatus.PRINTER_NEW_ORDER, message.getContent()));
                    }
                }
                // Runs for every matched event, scan orders included. The two new-order rows share
                // one setting key and one sound.
                remind(context, event[1], event[2]);
                // Returning here keeps a matched order event away from the PushUtil fallback.
                return;
            }
        }
        PushUtil.Message.onReceive(message.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        PushUtil.Rount.handel(context, title, summary, extraMap);
    }

    /**
     * 语音提醒：设置为 1（提示1次）时播放，振动开启时振动
     */
    private void remind(Context context, String key, String voice) {
        // Only a stored value of exactly 1 plays the sound; any other value stays silent.
        if (1 == BsnlCacheSDK.getIntBySP(context, key)) {
            VoicePlay.with(context).playRemind(voice);
        }
        if (1 == BsnlCacheSDK.getIntBySP(context, "vibrator")) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Guards against a null vibrator service; when present it vibrates for 500 ms.
            if (vibrator != null) {
                vibrator.vibrate(500);
            }
        }
    }
}
