// Stand-in for the map SDK's MapPoi: a labelled place on the base map (the stand-in has none).
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
