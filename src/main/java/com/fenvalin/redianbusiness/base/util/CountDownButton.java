/*
 * Verification-code countdown: init stores the button, each tick disables it and shows the seconds
 * left, and the finish re-enables it. init must run before start, or onTick meets a null button.
 */
package com.fenvalin.redianbusiness.base.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为“重新获取”。
 */
public class CountDownButton extends CountDownTimer {

    private Button button;

    /**
     * 默认60秒，每秒刷新一次
     */
    public CountDownButton() {
        this(60000, 1000);
    }

    public CountDownButton(int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void init(Context context, Button button) {
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so 59001 ms left shows 60s.
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
