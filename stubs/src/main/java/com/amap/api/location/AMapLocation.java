// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation), which Maven Central does not serve.
package com.amap.api.location;

import android.location.Location;

import java.util.Locale;

/**
 * A position fix, or a failed one: error code 0 is a fix; other codes say why there is none
 * (12: no permission to locate, 4: no fix available).
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String description = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix from an Android location; its address is the point in degrees. */
    public AMapLocation(Location location) {
        super(location);
        address = String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
