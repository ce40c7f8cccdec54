/*
 * Groups the four public text views shown in a map info window.
 */
package com.fenlarix.qz.client.intellikeeper.ui;

import android.widget.TextView;

/**
 * 地图窗口
 */
public class InfoWindowHolder {
     public TextView tv_entname,tv_checkuser,tv_checkdept,tv_checktime;
}
