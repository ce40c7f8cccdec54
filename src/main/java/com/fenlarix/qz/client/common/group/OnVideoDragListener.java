/*
 * Callback contract with two methods, each given the id of a room to join or close.
 */
package com.fenlarix.qz.client.common.group;

public interface OnVideoDragListener {
    //加入房间
    void onJoinRoom(String roomId);

    //关闭房间
    void onCloseRoom(String roomId);
}
