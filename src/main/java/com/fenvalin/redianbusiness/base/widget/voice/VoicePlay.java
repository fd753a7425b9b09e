package com.fenvalin.redianbusiness.base.widget.voice;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 语音提醒：按提醒类型播放 res/raw 下同名的声音
 * （new_order、order_cancel、refund、order_reminder、delivery_abnormal、printer_disconnect、network_disconnect、success）
 */
public class VoicePlay {

    private static volatile VoicePlay instance;
    private final Context mContext;
    private MediaPlayer mPlayer;

    private VoicePlay(Context context) {
        mContext = context.getApplicationContext();
    }

    public static VoicePlay with(Context context) {
        if (instance == null) {
            synchronized (VoicePlay.class) {
                if (instance == null) {
                    instance = new VoicePlay(context);
                }
            }
        }
        return instance;
    }

    /**
     * 播放提醒，上一个提醒还没播完时先停掉；没有对应声音的类型不播放
     */
    public synchronized void playRemind(String type) {
        int resId = type == null ? 0 : mContext.getResources().getIdentifier(type, "raw", mContext.getPackageName());
        if (resId == 0) {
            return;
        }
        release();
        mPlayer = MediaPlayer.create(mContext, resId);
        if (mPlayer == null) {
            return;
        }
        mPlayer.setOnCompletionListener(mp -> release());
        mPlayer.start();
    }

    private synchronized void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
