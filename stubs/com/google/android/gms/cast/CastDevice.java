package com.google.android.gms.cast;

import android.os.Bundle;

/**
 * Stand-in for Play services' CastDevice: the cast receiver a media route leads to. The host has
 * no cast devices; its part is to put a device id into the route's extras under
 * {@link #EXTRA_DEVICE_ID} before announcing the route (MediaRouter.selectRoute).
 */
public final class CastDevice {
    /** Key of the device id in a route's extras bundle. */
    public static final String EXTRA_DEVICE_ID = "com.google.android.gms.cast.DEVICE_ID";

    private final String deviceId;

    private CastDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The device named in the extras, or null when they name none. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null || extras.getString(EXTRA_DEVICE_ID) == null) {
            return null;
        }
        return new CastDevice(extras.getString(EXTRA_DEVICE_ID));
    }

    @Override
    public String toString() {
        return "CastDevice(" + deviceId + ")";
    }
}
