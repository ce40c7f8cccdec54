/*
 * Passes the given context to JPushInterface.init, starting the push SDK.
 */
package com.sh.zsh.code.jpush_sdk;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JpushHelper {
    public static void initJpush(Context context) {
        JPushInterface.init(context);
    }
}
