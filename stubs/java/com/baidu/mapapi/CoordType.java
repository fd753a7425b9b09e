package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's coordinate systems (com.baidu.mapapi). The stand-in keeps every
 * coordinate in the system of its place data (stubs/baidu/places.tsv) and converts nothing.
 */
public enum CoordType {
    GCJ02
}
