package com.jruilibrary.widget.jsbridje;

/**
 * Carries an answer across the bridge, to the page or from it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
