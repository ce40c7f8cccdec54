// Stand-in for the map SDK's InfoWindow: a view shown for a position, clickable as a whole.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final BitmapDescriptor content;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor content, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.content = content;
        this.listener = listener;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
