package com.ixsaro.base.view;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void getDetails(Object object);

    void showProgress(String s);

    void closeProgress();

    void showMessage(String message);

    void backAction(Object object);
}
