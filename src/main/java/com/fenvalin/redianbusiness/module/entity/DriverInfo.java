package com.fenvalin.redianbusiness.module.entity;

/**
 * Where the delivery driver of an order is. The coordinates come as text and are empty until the
 * driver has a position.
 */
public class DriverInfo {

    private int statusCode;
    private int distance;
    private String transporterLat;
    private String transporterLng;

    public int getStatusCode() {
        return statusCode;
    }

    public int getDistance() {
        return distance;
    }

    public String getTransporterLat() {
        return transporterLat;
    }

    public String getTransporterLng() {
        return transporterLng;
    }
}
