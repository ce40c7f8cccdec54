package com.fenlarix.qz.client;

import com.fenlarix.qz.host.Driver;

/**
 * Steps that many job tests begin with.
 */
public final class Steps {
    private Steps() {
    }

    /** Starts the app (first start: the login page) and logs in there; ends on the home screen. */
    public static Driver loggedIn(String mobile, String password) {
        Driver d = Driver.start();
        d.type("account", mobile);
        d.type("passWord", password);
        d.click("login");
        return d;
    }

    /** The simple class name of the activity on top. */
    public static String on(Driver d) {
        return d.activity().getClass().getSimpleName();
    }
}
