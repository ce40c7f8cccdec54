/*
 * Persists a first-login flag through the shared-preferences tool: isFirstLogin returns the
 * negation of the stored "firstLogin" boolean, which firstLoginFinish sets to true.
 */
package com.fenlarix.qz.client.common;

import android.content.Context;

import com.zaltemex.cache.SharedPreferencesTool;

public class MySP extends SharedPreferencesTool {

    public MySP(Context context) {
        super(context);
    }

    public static void firstLoginFinish() {
        newInstance().saveData("firstLogin", true);
    }

    public static boolean isFirstLogin() {
        return !newInstance().getBooleanData("firstLogin");
    }

}
