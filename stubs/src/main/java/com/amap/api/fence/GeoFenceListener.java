// Stand-in for the AMap geofence SDK (com.amap.api.fence.GeoFenceListener), which Maven Central does not serve.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    /** After addGeoFence: the fences made, ADDGEOFENCE_SUCCESS or an error code, and the custom id. */
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
