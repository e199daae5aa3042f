/*
 * Checks the device's manufacturer and model strings from Build; only the Samsung check ignores
 * case, the LGE check needs an exact match, and the other two test case-sensitive prefixes.
 */
package com.naver.playback.utils;

import android.os.Build;

public class DeviceInfoUtil {
    
    public static boolean isDeviceMadeBySamsung() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }
    
    public static boolean isDeviceMadeByLGE() {
        return Build.MANUFACTURER.equals("LGE");
    }
    
    public static boolean isRedmi() {
        return Build.MODEL.startsWith("Redmi");
    }
    
    public static boolean isXiamoi() {
        return Build.MANUFACTURER.startsWith("Xiaomi");
    }
}
