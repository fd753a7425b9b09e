/* Stands in for the codbking date picker (com.codbking.widget): told the time each time a wheel moves. */
package com.codbking.widget;

public interface OnChangeLisener {
    void onChanged(String time);
}
