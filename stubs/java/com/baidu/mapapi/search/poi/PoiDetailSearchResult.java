package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi). The code asks for no such
 * search, so none is ever delivered.
 */
public class PoiDetailSearchResult extends SearchResult {
}
