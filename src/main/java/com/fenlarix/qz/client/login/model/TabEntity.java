/*
 * Adapts a title string to the tab bar's tab interface. Both icon getters return 0, which is not a
 * valid resource id, so only the title is shown.
 */
package com.fenlarix.qz.client.login.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the login screen's tab bar.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
