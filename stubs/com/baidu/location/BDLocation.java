/*
 * Unlike the SDK's BDLocation, this stub holds only latitude and longitude.
 */
package com.baidu.location;

/** Stand-in for the Baidu location SDK's fix (see com.baidu.location.LocationClient). */
public class BDLocation {
    private double latitude;
    private double longitude;

    public BDLocation() {
    }

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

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
}
