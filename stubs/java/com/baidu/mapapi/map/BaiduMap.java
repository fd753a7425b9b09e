package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map): keeps the centre and zoom,
 * the overlays, the my-location point and the info window that its MapView draws. A state set by
 * code reports start (with reason), change and finish to the status listener on the main thread; a
 * drag on the MapView reports them as it happens, a gesture start also through the one-argument
 * onMapStatusChangeStart.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    /** Where a new map looks before anything moves it. */
    private static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);

    final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    MapStatus status = new MapStatus(DEFAULT_CENTER, 12f);
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /** Takes effect only while the my-location layer is on. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
            view.invalidate();
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.status);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            main.post(this::notifyLoaded);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    private void moveTo(MapStatus wanted) {
        final MapStatus next = new MapStatus(wanted.target != null ? wanted.target : status.target,
                Float.isNaN(wanted.zoom) ? status.zoom : Math.max(3f, Math.min(21f, wanted.zoom)));
        status = next;
        view.requestLayout();
        view.invalidate();
        main.post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(next, REASON_DEVELOPER_ANIMATION);
                statusListener.onMapStatusChange(next);
                statusListener.onMapStatusChangeFinish(next);
            }
        });
    }

    /** Pixels per degree at the current zoom (256 pixels span the world at zoom 0). */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            main.post(this::notifyLoaded);
        }
    }

    private void notifyLoaded() {
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
        }
    }

    /** The map follows the finger: the centre moves against the drag. */
    void gestureMove(float dx, float dy) {
        double scale = pixelsPerDegree();
        status = new MapStatus(new LatLng(status.target.latitude + dy / scale, status.target.longitude - dx / scale), status.zoom);
        view.requestLayout();
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void gestureFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void destroy() {
        main.removeCallbacksAndMessages(null);
        statusListener = null;
        loadedCallback = null;
        overlays.clear();
    }
}
