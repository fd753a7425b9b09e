package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (com.baidu.location). Each start() makes one fix
 * from the run's setting, the system property {@code baidu.location}:
 * {@code "latitude,longitude"} (a network fix), {@code "latitude,longitude,gps"} (a GPS fix when
 * the option allows GPS) or {@code "none"} (no fix: TypeServerError). Default
 * {@value #DEFAULT_LOCATION}. City and address, when the option asks for them, are those of the
 * nearest place of the stand-in's place data (PlaceData). The fix reaches the registered listeners
 * on the main thread unless stop() came first.
 */
public class LocationClient {
    public static final String PROPERTY = "baidu.location";
    public static final String DEFAULT_LOCATION = "24.4755,118.1100";

    private static int fixCount;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(() -> {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        String setting = System.getProperty(PROPERTY, DEFAULT_LOCATION).trim();
        BDLocation location = new BDLocation();
        location.setLocationID(String.valueOf(++fixCount));
        if ("none".equals(setting)) {
            location.setLocType(BDLocation.TypeServerError);
            return location;
        }
        String[] parts = setting.split(",");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        boolean gps = parts.length > 2 && "gps".equals(parts[2].trim()) && option.openGps;
        location.setLocType(gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (option.isNeedAddress) {
            PlaceData.Place nearest = PlaceData.nearest(new LatLng(location.getLatitude(), location.getLongitude()));
            if (nearest != null) {
                location.setCity(nearest.info.city);
                location.setAddrStr(nearest.info.province + nearest.info.city + nearest.info.address);
            }
        }
        return location;
    }
}
