/* Stands in for the codbking date picker (com.codbking.widget): told the time confirmed in the dialog. */
package com.codbking.widget;

public interface OnSureTimeLisener {
    void onSure(String time);
}
