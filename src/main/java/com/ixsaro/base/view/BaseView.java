package com.ixsaro.base.view;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void getDetails(Object object);

    void showProgress(String msg);

    void closeProgress();

    void showMessage(String message);

    void backAction(Object object);
}
