package com.bisinuolan.app.frame.mvp;

/**
 * Stand-in for the maker's MVP view contract (com.bisinuolan.app.frame).
 */
public interface IView {
    void showError(String msg, boolean isErrorView);

    void showLoading();

    void hideLoading();
}
