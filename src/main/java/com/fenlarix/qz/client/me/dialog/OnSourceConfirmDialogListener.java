/*
 * Callback through which SuggestTypeDialog reports the tapped SugTypeEntity before closing.
 */
package com.fenlarix.qz.client.me.dialog;

import com.fenlarix.qz.client.me.entity.SugTypeEntity;

public interface OnSourceConfirmDialogListener {

    /**
     * 弹出框中确认点击的事件
     */
    void confirmDialog(SugTypeEntity select);
}
