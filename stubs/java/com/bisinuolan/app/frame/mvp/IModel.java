package com.bisinuolan.app.frame.mvp;

/**
 * Stand-in for the maker's MVP model marker (com.bisinuolan.app.frame).
 */
public interface IModel {
}
