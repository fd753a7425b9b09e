package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's state change factory (com.baidu.mapapi.map).
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
