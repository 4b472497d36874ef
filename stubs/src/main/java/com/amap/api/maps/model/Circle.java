// Stand-in for the AMap map SDK (com.amap.api.maps.model.Circle), which Maven Central does not serve.
package com.amap.api.maps.model;

/** A circle on the map; changing it redraws the map that holds it. */
public class Circle {
    private final CircleOptions options;
    private final Runnable onChange;

    public Circle(CircleOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setRadius(double radius) {
        options.radius = radius;
        onChange.run();
    }

    public double getRadius() {
        return options.radius;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }
}
