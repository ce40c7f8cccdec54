/*
 * Replaces JpushReceiver's broadcast handling: onReceive only keeps the Context and does not call
 * the parent, and the click and push callbacks do nothing.
 */
package com.fenlarix.qz.client.common;

import android.content.Context;
import android.content.Intent;

import com.sh.zsh.code.jpush_sdk.JpushReceiver;

public class MyReceiver extends JpushReceiver {

    private Context context;

    @Override
    public void clickMessage(String alert) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void pushMessage(String message, int count) {
    }
}
