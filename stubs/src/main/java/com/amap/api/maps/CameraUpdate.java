// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate), which Maven Central does not serve.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A change of the map's camera: a new centre, a new zoom level, or a zoom step. */
public class CameraUpdate {
    final LatLng target;
    final Float zoomTo;
    final float zoomBy;

    CameraUpdate(LatLng target, Float zoomTo, float zoomBy) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
    }
}
