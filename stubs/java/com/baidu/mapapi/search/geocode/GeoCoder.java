package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's geocoder (com.baidu.mapapi.search.geocode), answered from the
 * stand-in's place data (PlaceData). An address inside a city is the place of that city, among those
 * whose area, address or name contains it, that lies nearest their centre, so that a nearby search
 * around the answer finds places of that address; the result reaches the listener on the main thread.
 */
public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option.address == null || option.address.isEmpty()) {
            return false;
        }
        List<LatLng> points = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.load()) {
            if (place.info.city.equals(option.city)
                    && (place.info.area.contains(option.address) || place.info.address.contains(option.address)
                    || place.info.name.contains(option.address))) {
                points.add(place.info.location);
            }
        }
        final GeoCodeResult result = new GeoCodeResult();
        if (points.isEmpty()) {
            result.error = GeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double lat = 0;
            double lng = 0;
            for (LatLng point : points) {
                lat += point.latitude;
                lng += point.longitude;
            }
            LatLng centre = new LatLng(lat / points.size(), lng / points.size());
            result.location = points.get(0);
            for (LatLng point : points) {
                if (PlaceData.distance(point, centre) < PlaceData.distance(result.location, centre)) {
                    result.location = point;
                }
            }
        }
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
