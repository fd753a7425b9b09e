package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (com.baidu.location): a point, its kind of fix and,
 * when asked for, its city and address.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be made. */
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private int locType;
    private String city;
    private String addrStr;
    private String locationID;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationID() {
        return locationID;
    }

    void setLocationID(String locationID) {
        this.locationID = locationID;
    }
}
