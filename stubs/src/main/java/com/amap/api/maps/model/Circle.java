// Stand-in for the AMap map SDK (com.amap.api.maps.model.Circle), which Maven Central does not serve.
package com.amap.api.maps.model;

import java.util.List;

/** A circle on the map; changing it redraws the map that holds it. */
public class Circle {
    private final CircleOptions options;
    private final List<Circle> shownOn;
    private final Runnable onChange;

    public Circle(CircleOptions options, List<Circle> shownOn, Runnable onChange) {
        this.options = options;
        this.shownOn = shownOn;
        this.onChange = onChange;
    }

    /** Takes the circle off the map. */
    public void remove() {
        shownOn.remove(this);
        onChange.run();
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
