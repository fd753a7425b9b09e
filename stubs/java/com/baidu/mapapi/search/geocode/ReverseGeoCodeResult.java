package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's reverse geocoding result (com.baidu.mapapi.search.geocode).
 * The code asks for no reverse geocoding, so none is ever delivered.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
