/* Stands in for SmartRefreshLayout (com.scwang.smart): the refresh layout as its listeners see it. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
