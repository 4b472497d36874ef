// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptorFactory), which Maven Central does not serve.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
