// Stand-in for the AMap map SDK (com.amap.api.maps.AMap), which Maven Central does not serve.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map a MapView shows: its camera (centre and zoom), the circles on it and the phone's own
 * position, which it takes from its LocationSource while "my location" is on.
 */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Circle> circles = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private OnMapClickListener onMapClickListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private int myLocationType;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoomTo != null) {
            zoom = update.zoomTo;
        }
        zoom = Math.max(3f, Math.min(20f, zoom + update.zoomBy));
        view.postInvalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles, new Runnable() {
            @Override
            public void run() {
                view.postInvalidate();
            }
        });
        circles.add(circle);
        view.postInvalidate();
        return circle;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Turning "my location" on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.postInvalidate();
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    /** A tap at a point of the view, turned into the map point under it. */
    void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /** Metres per pixel at the camera's latitude and zoom (web-mercator tiles of 256 px). */
    double metresPerPixel() {
        return 156543.03392 * Math.cos(Math.toRadians(cameraTarget.latitude)) / Math.pow(2, zoom);
    }
}
