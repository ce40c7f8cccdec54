/*
 * Counts down on a verification-code button. On each tick it disables the button and shows the
 * seconds left, truncated by integer division, so 59,999 ms shows 59. On finish it re-enables the
 * button with a retry label.
 */
package com.fenlarix.qz.client.common;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 说明：获取验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    private Button btn;

    public TimeCount(long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onFinish() {
        btn.setText("重新获取");
        btn.setClickable(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        btn.setText("(" + millisUntilFinished / 1000 + ")秒后重试");

    }
}
