package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay description (com.baidu.mapapi.map), turned into an
 * Overlay by BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
