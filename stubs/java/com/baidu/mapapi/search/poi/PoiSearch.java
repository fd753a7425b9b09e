package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Baidu search SDK's POI search (com.baidu.mapapi.search.poi), answered from the
 * stand-in's place data (PlaceData): a place matches when its name, address or tags contain the
 * keyword. Results reach the listener on the main thread.
 */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        List<PlaceData.Place> found = new ArrayList<>();
        // The place file is read again on every search, on the calling thread; the Baidu SDK asks
        // its servers instead.
        for (PlaceData.Place place : PlaceData.load()) {
            if (place.matches(option.keyword) && PlaceData.distance(option.location, place.info.location) <= option.radius) {
                found.add(place);
            }
        }
        // distance_from_near_to_far is the only order the stand-in knows.
        Collections.sort(found, (a, b) -> Double.compare(PlaceData.distance(option.location, a.info.location),
                PlaceData.distance(option.location, b.info.location)));
        deliver(found, option.pageCapacity, new ArrayList<>());
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed) {
            return false;
        }
        List<PlaceData.Place> found = new ArrayList<>();
        Set<String> otherCities = new LinkedHashSet<>();
        for (PlaceData.Place place : PlaceData.load()) {
            if (place.matches(option.keyword)) {
                if (place.info.city.equals(option.city)) {
                    found.add(place);
                } else {
                    otherCities.add(place.info.city);
                }
            }
        }
        deliver(found, option.pageCapacity, otherCities);
        return true;
    }

    /**
     * Only the first pageCapacity matches are kept and no later page can be asked for, whereas the
     * SDK pages its results.
     */
    private void deliver(List<PlaceData.Place> found, int pageCapacity, Iterable<String> otherCities) {
        final PoiResult result = new PoiResult();
        for (PlaceData.Place place : found) {
            if (result.pois.size() < pageCapacity) {
                result.pois.add(place.copy());
            }
        }
        if (result.pois.isEmpty()) {
            for (String city : otherCities) {
                CityInfo info = new CityInfo();
                info.city = city;
                result.suggestCities.add(info);
            }
            result.error = result.suggestCities.isEmpty()
                    ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
        }
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
