package com.fenlarix.qz.client.common;

import android.content.Context;
import android.util.Log;

/**
 * Crash logger: logs every uncaught exception, then hands it on to the handler that was
 * installed before (which ends the process as usual).
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final ExceptionHandler INSTANCE = new ExceptionHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the first previous handler instead of chaining to itself.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
