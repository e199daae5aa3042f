/*
 * Reads the device's ANDROID_ID, giving an empty string in place of null or of any exception.
 */
package com.nhn.android.system;

import android.content.Context;
import android.provider.Settings;

/** The device id shown in support reports: ANDROID_ID. */
public class DeviceID {

    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Null can come back when the setting is absent.
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
