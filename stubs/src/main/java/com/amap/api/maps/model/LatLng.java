// Stand-in for the AMap map SDK (com.amap.api.maps.model.LatLng), which Maven Central does not serve.
package com.amap.api.maps.model;

/** A point on the map in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
