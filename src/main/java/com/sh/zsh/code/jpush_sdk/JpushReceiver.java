package com.sh.zsh.code.jpush_sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base receiver of push broadcasts: an opened notification goes to clickMessage with its alert
 * text, a custom message to pushMessage with its text and the number received so far.
 */
public abstract class JpushReceiver extends BroadcastReceiver {
    private static final String PREFIX = "cn.jpush.android.";
    private static int count;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((PREFIX + "intent.NOTIFICATION_OPENED").equals(action)) {
            clickMessage(intent.getStringExtra(PREFIX + "ALERT"));
        } else if ((PREFIX + "intent.MESSAGE_RECEIVED").equals(action)) {
            pushMessage(intent.getStringExtra(PREFIX + "MESSAGE"), ++count);
        }
    }

    public void clickMessage(String alert) {
    }

    public void pushMessage(String message, int count) {
    }
}
