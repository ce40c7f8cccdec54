// Stand-in for the map SDK's MapView. It draws no map: it lists the markers as clickable texts
// ("lat,lng" with the marker's icon) and the shown info window's view; a click on the empty
// view is a click on the map at its centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private LinearLayout layer;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layer = new LinearLayout(getContext());
        layer.setOrientation(LinearLayout.VERTICAL);
        addView(layer);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clickMap();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Releases the map: its overlays and info window go. */
    public void onDestroy() {
        map.clear();
    }

    /** The stand-in has no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    void refresh() {
        layer.removeAllViews();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                layer.addView(markerView((Marker) overlay));
            }
        }
        InfoWindow infoWindow = map.getInfoWindow();
        if (infoWindow != null && infoWindow.content.view != null) {
            View content = infoWindow.content.view;
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clickInfoWindow();
                }
            });
            layer.addView(content);
        }
    }

    private View markerView(final Marker marker) {
        TextView text = new TextView(getContext());
        text.setText(String.format(Locale.US, "%.4f,%.4f",
                marker.getPosition().latitude, marker.getPosition().longitude));
        if (marker.icon != null && marker.icon.resId != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(marker.icon.resId, 0, 0, 0);
        }
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clickMarker(marker);
            }
        });
        return text;
    }
}
