/*
 * Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl): a header or footer view, told about each
 * step of a pull: prepare, position changes, finger up, refresh begin, completion and reset.
 */
package me.dkzwm.widget.srl.extra;

import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.indicator.IIndicator;

public interface IRefreshView<T extends IIndicator> {
    View getView();

    /** Height used for the pull distances; 0 or less means the measured height. */
    int getCustomHeight();

    void onFingerUp(SmoothRefreshLayout layout, T indicator);

    /** Moves outside a refresh or load-more gesture (over-scroll), which this stand-in does not make. */
    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onRefreshBegin(SmoothRefreshLayout layout, T indicator);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onReset(SmoothRefreshLayout layout);
}
