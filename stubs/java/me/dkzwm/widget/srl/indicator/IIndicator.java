/* Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl): how far a header or footer is pulled out. */
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    /** Pixels the header (or footer) is pulled out now. */
    int getCurrentPos();

    int getLastPos();

    /** Pulled out at least this far, a release starts the refresh (or load-more). */
    int getOffsetToRefresh();

    /** The last move took it from closed to open. */
    boolean hasJustLeftStartPosition();

    /** A finger is on the screen. */
    boolean hasTouched();
}
