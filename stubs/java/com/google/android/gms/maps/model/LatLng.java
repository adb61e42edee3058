// Stand-in for Google Maps (a map renderer): a point on the map.
package com.google.android.gms.maps.model;

/**
 * A latitude and longitude in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
