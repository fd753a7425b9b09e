package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Baidu location, map and search SDKs: the place data that answers
 * location, geocoding and POI searches in place of Baidu's servers. The file is named by the system
 * property {@code baidu.places} (default {@code stubs/baidu/places.tsv}, relative to the working
 * directory); one place a line, tab-separated: province, city, area, name, address, latitude,
 * longitude, tags. Lines starting with # are comments.
 */
public final class PlaceData {
    public static final String PROPERTY = "baidu.places";
    public static final String DEFAULT_PATH = "stubs/baidu/places.tsv";

    /** A place of the data file and the words a keyword search also matches. */
    public static final class Place {
        public final PoiInfo info;
        final String tags;

        Place(PoiInfo info, String tags) {
            this.info = info;
            this.tags = tags;
        }

        /** A copy for a caller, so changes to it leave the data as it was. */
        public PoiInfo copy() {
            PoiInfo poi = new PoiInfo();
            poi.name = info.name;
            poi.address = info.address;
            poi.province = info.province;
            poi.city = info.city;
            poi.area = info.area;
            poi.location = info.location;
            return poi;
        }

        public boolean matches(String keyword) {
            return keyword != null && !keyword.isEmpty()
                    && (info.name.contains(keyword) || info.address.contains(keyword) || tags.contains(keyword));
        }
    }

    private PlaceData() {
    }

    public static List<Place> load() {
        List<Place> places = new ArrayList<>();
        String path = System.getProperty(PROPERTY, DEFAULT_PATH);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                PoiInfo poi = new PoiInfo();
                poi.province = f[0];
                poi.city = f[1];
                poi.area = f[2];
                poi.name = f[3];
                poi.address = f[4];
                poi.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                places.add(new Place(poi, f.length > 7 ? f[7] : ""));
            }
        } catch (IOException e) {
            throw new IllegalStateException("place data " + path + " cannot be read", e);
        }
        return places;
    }

    /** The place closest to the point, or null when there is no data. */
    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place place : load()) {
            if (best == null || distance(point, place.info.location) < distance(point, best.info.location)) {
                best = place;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
