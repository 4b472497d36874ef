// Stand-in for the AMap geofence SDK (com.amap.api.fence.GeoFence), which Maven Central does not serve.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

/** A round fence: centre, radius in metres, the caller's id for it and where the phone is. */
public class GeoFence {
    /** Broadcast extras of a fence event. */
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_FENCE = "fence";

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final int STATUS_STAYED = 3;
    public static final int STATUS_LOCFAIL = 4;

    public static final int ADDGEOFENCE_SUCCESS = 0;
    /** A fence with the same custom id, radius and centre has been added already. */
    public static final int ERROR_CODE_EXISTS = 17;

    private final String fenceId;
    private final String customId;
    private final DPoint center;
    private final float radius;
    private int status = STATUS_UNKNOWN;
    private long enteredAt;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    long getEnteredAt() {
        return enteredAt;
    }

    void setEnteredAt(long enteredAt) {
        this.enteredAt = enteredAt;
    }
}
