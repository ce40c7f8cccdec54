/*
 * Writes info-level log lines under one tag; null logs as "null".
 */
package com.zaltemex.tools;

import android.util.Log;

public class JRLogUtils {
    private static final String TAG = "JR";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
