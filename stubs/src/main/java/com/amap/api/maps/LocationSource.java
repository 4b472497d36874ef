// Stand-in for the AMap map SDK (com.amap.api.maps.LocationSource), which Maven Central does not serve.
package com.amap.api.maps;

import android.location.Location;

/** Supplies the phone's position to the map once the map shows its own location. */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
