package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay base (com.baidu.mapapi.map): something BaiduMap draws on
 * its MapView.
 */
public abstract class Overlay {
    BaiduMap map;

    void changed() {
        if (map != null) {
            map.view.invalidate();
        }
    }
}
