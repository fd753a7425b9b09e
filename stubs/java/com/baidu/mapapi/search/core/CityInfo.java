package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's city suggestion (com.baidu.mapapi.search.core): a city where
 * a keyword was found.
 */
public class CityInfo {
    public String city;
}
