package com.mapquest.android.maps;

/**
 * Stand-in for a map SDK's point: a latitude and a longitude in degrees.
 */
public class q {

    private final double latitude;
    private final double longitude;

    public q(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
