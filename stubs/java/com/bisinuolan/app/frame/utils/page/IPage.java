package com.bisinuolan.app.frame.utils.page;

/**
 * Stand-in for the maker's paging contract (com.bisinuolan.app.frame).
 */
public interface IPage {
    void loadPage(boolean isFirstPage);

    void finishLoad(boolean success);

    boolean isFirstPage();
}
