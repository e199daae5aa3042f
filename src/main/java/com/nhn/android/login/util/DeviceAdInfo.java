/*
 * Returns no advertising identifier: getAdvertisingId always yields null, so callers must handle
 * null.
 */
package com.nhn.android.login.util;

public class DeviceAdInfo {
    @SuppressWarnings("unused")
    private static final String TAG = DeviceAdInfo.class.getSimpleName();

    public static String getAdvertisingId() {
        return null;
    }
}
