/*
 * Extends the Baidu map PoiInfo with a nested PoiInfo and a selection flag.
 */
package com.fenvalin.redianbusiness.module.entity;

import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;

public class MapPoiInfo extends PoiInfo implements Parcelable {

    public PoiInfo poiInfo;
    public boolean isSelect;
}
