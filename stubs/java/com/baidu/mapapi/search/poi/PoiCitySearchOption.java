package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's in-city search request (com.baidu.mapapi.search.poi): a
 * keyword inside a city, at most pageCapacity results.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
