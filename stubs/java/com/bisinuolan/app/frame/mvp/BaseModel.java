package com.bisinuolan.app.frame.mvp;

/**
 * Stand-in for the maker's MVP model base (com.bisinuolan.app.frame).
 */
public class BaseModel implements IModel {
}
