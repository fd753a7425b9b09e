package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's state change (com.baidu.mapapi.map), made by
 * MapStatusUpdateFactory and applied by BaiduMap.
 */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
