/* Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl): told when a refresh or a load-more starts. */
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter {
    public void onRefreshing() {
    }

    public void onLoadingMore() {
    }
}
