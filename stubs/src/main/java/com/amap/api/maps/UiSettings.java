// Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings), which Maven Central does not serve.
package com.amap.api.maps;

/** The map's controls and gestures. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition;
    private boolean gestureScaleByMapCenter;
    private boolean rotateGesturesEnabled = true;

    /**
     * This only stores the flag; this stub draws no zoom controls, unlike AMap, which adds or
     * removes them.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public boolean isGestureScaleByMapCenter() {
        return gestureScaleByMapCenter;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }
}
