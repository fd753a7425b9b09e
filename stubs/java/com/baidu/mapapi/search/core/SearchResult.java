package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's result base (com.baidu.mapapi.search.core): the error of a
 * search answered from the stand-in's place data.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        /** The keyword is not found in the asked city but in others (PoiResult.getSuggestCityList). */
        AMBIGUOUS_KEYWORD
    }
}
