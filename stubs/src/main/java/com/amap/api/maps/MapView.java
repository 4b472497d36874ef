// Stand-in for the AMap map SDK (com.amap.api.maps.MapView), which Maven Central does not serve.
// It draws a plain map: a background grid, the circles added to its AMap and the phone's position.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.setMyLocationEnabled(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap_lat", map.getCameraTarget().latitude);
        outState.putDouble("amap_lng", map.getCameraTarget().longitude);
        outState.putFloat("amap_zoom", map.getZoom());
    }

    public boolean isResumed() {
        return resumed;
    }

    private float toX(double longitude) {
        double metres = (longitude - map.getCameraTarget().longitude) * 111320.0 * Math.cos(Math.toRadians(map.getCameraTarget().latitude));
        return (float) (getWidth() / 2.0 + metres / map.metresPerPixel());
    }

    private float toY(double latitude) {
        double metres = (latitude - map.getCameraTarget().latitude) * 110540.0;
        return (float) (getHeight() / 2.0 - metres / map.metresPerPixel());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every lifted finger counts as a click at the touched point; unlike AMap's MapView, this
        // stub does not pan, zoom or rotate the map on drags or pinches.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double metresX = (event.getX() - getWidth() / 2.0) * map.metresPerPixel();
            double metresY = (getHeight() / 2.0 - event.getY()) * map.metresPerPixel();
            LatLng target = map.getCameraTarget();
            map.click(new LatLng(target.latitude + metresY / 110540.0,
                    target.longitude + metresX / (111320.0 * Math.cos(Math.toRadians(target.latitude)))));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub paints a flat background with a 64-pixel grid, where AMap's MapView shows map
        // tiles.
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        for (int x = 0; x < getWidth(); x += 64) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y < getHeight(); y += 64) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Circle circle : map.getCircles()) {
            float cx = toX(circle.getCenter().longitude);
            float cy = toY(circle.getCenter().latitude);
            float r = (float) (circle.getRadius() / map.metresPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(cx, cy, r, paint);
        }
        Location me = map.getMyLocation();
        if (me != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            // The position is always a fixed blue 12-pixel dot; no MyLocationStyle icon or
            // accuracy ring is drawn here.
            canvas.drawCircle(toX(me.getLongitude()), toY(me.getLatitude()), 12f, paint);
        }
    }
}
