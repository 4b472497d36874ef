// Stand-in for the AMap geofence SDK (com.amap.api.fence.GeoFenceClient), which Maven Central does not serve.
// It watches the phone's position through Android's own LocationManager, so a run drives it by setting
// the phone's location; each crossing of a fence is sent as a broadcast with the action given to
// createPendingIntent and the extras "event" (1 in, 2 out, 3 stayed after 10 minutes inside), "fenceid"
// and "customId".
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the added fences in a list and, on each successful add, starts listening to every enabled
 * Android location provider on the main looper if it is not already. Each fix goes through check,
 * which measures the distance to each fence's centre and moves the fence's status between in, out
 * and stayed. Events are broadcast only after createPendingIntent has set an action, and only for
 * the crossings set in activateAction, which is in alone by default. A stay is noticed only on a
 * fix that arrives ten minutes or more after entry, since nothing else runs the check. Removing
 * the last fence stops the updates.
 */
public class GeoFenceClient {
    /** Activate-action bits: which crossings are reported. */
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    /** How long the phone must stay inside before a "stayed" event. */
    private static final long STAY_MS = 10 * 60 * 1000L;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener listener;
    private String action;
    private int activateAction = GEOFENCE_IN;
    private boolean watching;
    private int nextId = 1;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Fence events go out as broadcasts with this action. */
    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    /**
     * Adds a round fence. As AMap's client does, a fence whose custom id, radius and centre equal
     * those of one already added is refused with ERROR_CODE_EXISTS and not added again.
     */
    public void addGeoFence(DPoint center, float radius, String customId) {
        for (GeoFence added : fences) {
            if (java.util.Objects.equals(added.getCustomId(), customId) && added.getRadius() == radius
                    && added.getCenter().getLatitude() == center.getLatitude()
                    && added.getCenter().getLongitude() == center.getLongitude()) {
                if (listener != null) {
                    listener.onGeoFenceCreateFinished(new ArrayList<GeoFence>(), GeoFence.ERROR_CODE_EXISTS, customId);
                }
                return;
            }
        }
        GeoFence fence = new GeoFence(String.valueOf(nextId++), customId, center, radius);
        fences.add(fence);
        List<GeoFence> made = new ArrayList<>();
        made.add(fence);
        if (listener != null) {
            listener.onGeoFenceCreateFinished(made, GeoFence.ADDGEOFENCE_SUCCESS, customId);
        }
        watch();
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    public boolean removeGeoFence(GeoFence fence) {
        boolean removed = fences.remove(fence);
        if (fences.isEmpty()) {
            unwatch();
        }
        return removed;
    }

    public void removeGeoFence() {
        fences.clear();
        unwatch();
    }

    private void watch() {
        if (watching) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            watching = true;
            if (last != null) {
                check(last);
            }
        } catch (SecurityException e) {
            for (GeoFence fence : fences) {
                send(fence, GeoFence.STATUS_LOCFAIL);
            }
        }
    }

    private void unwatch() {
        if (!watching) {
            return;
        }
        watching = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    /** Compares each fence's last status with where the phone is now and reports each change. */
    private void check(Location location) {
        for (GeoFence fence : new ArrayList<>(fences)) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    fence.getCenter().getLatitude(), fence.getCenter().getLongitude(), distance);
            boolean inside = distance[0] <= fence.getRadius();
            int before = fence.getStatus();
            if (inside && before != GeoFence.STATUS_IN && before != GeoFence.STATUS_STAYED) {
                fence.setStatus(GeoFence.STATUS_IN);
                fence.setEnteredAt(SystemClock.elapsedRealtime());
                if ((activateAction & GEOFENCE_IN) != 0) {
                    send(fence, GeoFence.STATUS_IN);
                }
            } else if (inside && before == GeoFence.STATUS_IN && (activateAction & GEOFENCE_STAYED) != 0
                    && SystemClock.elapsedRealtime() - fence.getEnteredAt() >= STAY_MS) {
                fence.setStatus(GeoFence.STATUS_STAYED);
                send(fence, GeoFence.STATUS_STAYED);
            } else if (!inside && (before == GeoFence.STATUS_IN || before == GeoFence.STATUS_STAYED)) {
                fence.setStatus(GeoFence.STATUS_OUT);
                if ((activateAction & GEOFENCE_OUT) != 0) {
                    send(fence, GeoFence.STATUS_OUT);
                }
            } else if (!inside && before == GeoFence.STATUS_UNKNOWN) {
                fence.setStatus(GeoFence.STATUS_OUT);
            }
        }
    }

    private void send(GeoFence fence, int event) {
        if (action == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        Bundle extras = new Bundle();
        extras.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, event);
        extras.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        extras.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
