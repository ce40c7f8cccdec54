/*
 * Callback through which IdentifyDialog hands back the CommCode the user tapped.
 */
package com.fenlarix.qz.client.me.dialog;

import com.fenlarix.qz.client.login.model.CommCode;

public interface OnIdentifyDialogListener {

    /**
     * 弹出框中确认点击的事件
     */
    void confirmDialog(CommCode select);
}
