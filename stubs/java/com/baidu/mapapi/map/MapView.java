package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map). It has no map tiles: on a plain
 * background it shows a cross at the centre of its BaiduMap, the markers, the my-location dot and
 * the info window at their points; a drag moves the centre.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoView;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in keeps no state of its own to restore, load or pause. */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
        removeAllViews();
        infoView = null;
    }

    /** The stand-in draws no zoom buttons, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    void showInfoWindow(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
        }
        infoView = window.view;
        addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Degrees turn into pixels by one linear scale here, not through the Mercator projection the
     * Baidu map draws with.
     */
    private float x(LatLng point) {
        return (float) (getWidth() / 2f + (point.longitude - map.status.target.longitude) * map.pixelsPerDegree());
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2f - (point.latitude - map.status.target.latitude) * map.pixelsPerDegree());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && map.infoWindow != null) {
            int x = (int) x(map.infoWindow.position) - infoView.getMeasuredWidth() / 2;
            int y = (int) y(map.infoWindow.position) + map.infoWindow.yOffset - infoView.getMeasuredHeight();
            infoView.layout(x, y, x + infoView.getMeasuredWidth(), y + infoView.getMeasuredHeight());
        }
        // The load callback fires after the first layout here, since there are no tiles to wait
        // for, whereas the Baidu SDK calls it once the map itself has loaded.
        map.onLaidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                Marker marker = (Marker) overlay;
                Bitmap bitmap = marker.icon != null ? marker.icon.getBitmap(getResources()) : null;
                float x = x(marker.position);
                float y = y(marker.position);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            paint.setColor(Color.rgb(0x33, 0x77, 0xEE));
            canvas.drawCircle(x(me), y(me), 10, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx - 16, cy, cx + 16, cy, paint);
        canvas.drawLine(cx, cy - 16, cx, cy + 16, paint);
    }

    /**
     * Only a one-finger drag moves the map in this stub; pinch, double tap and rotation do nothing
     * here, unlike the Baidu map, which zooms and rotates with them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    map.gestureStart();
                }
                map.gestureMove(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.gestureFinish();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
