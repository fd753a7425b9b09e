package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's marker (com.baidu.mapapi.map): an image pinned at a point.
 */
public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }
}
