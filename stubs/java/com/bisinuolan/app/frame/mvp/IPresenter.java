package com.bisinuolan.app.frame.mvp;

/**
 * Stand-in for the maker's MVP presenter marker (com.bisinuolan.app.frame).
 */
public interface IPresenter<V extends IView> {
}
