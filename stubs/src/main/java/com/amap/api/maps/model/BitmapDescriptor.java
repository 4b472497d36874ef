// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptor), which Maven Central does not serve.
package com.amap.api.maps.model;

/** An icon for the map, given by its drawable resource. */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
