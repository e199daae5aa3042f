/*
 * Locks an activity's screen orientation from the class's own orientation codes. It uses one
 * mapping for devices that DeviceInfoHelper reports as portrait devices and another for the rest.
 * Each mapping calls setRequestedOrientation once for a known code, and ORIENTATION_UNDEFINED
 * requests an unspecified orientation. Unknown codes leave the current request untouched.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;

public class LockScreenRotation {

    private static final String TAG = LockScreenRotation.class.getSimpleName();
    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int ORIENTATION_SQUARE = 3;
    public static final int ORIENTATION_REVERSE_LANDSCAPE = 4;

    /**
     * lockScreenRotation
     *
     * @param activity
     * @param nOrientation
     */
    public static void lockScreenRotation(final Activity activity, int nOrientation) {
        DebugLogger.d(TAG, "[lockScreenRotation] orientation=" + nOrientation);

        if (DeviceInfoHelper.isPortraitDevice(activity)) {
            DebugLogger.d(TAG, "[lockScreenRotation] isPortraitDevice");
            lockScreenForPortraitDevice(activity, nOrientation);
        } else {
            DebugLogger.d(TAG, "[lockScreenRotation] isLandScapeDevice");
            lockScreenForLandscapeDevice(activity, nOrientation);
        }

    }

    /**
     * Maps codes for portrait devices; ORIENTATION_REVERSE_LANDSCAPE has no case here and falls to
     * the default, so nothing changes.
     */
    private static void lockScreenForPortraitDevice(final Activity activity, int nOrientation) {
        switch (nOrientation) {
            case ORIENTATION_UNDEFINED:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            case ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            // On this device type, ORIENTATION_SQUARE becomes reverse landscape.
            case ORIENTATION_SQUARE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    /**
     * Maps codes for all other devices, where each of the five codes has a case.
     */
    private static void lockScreenForLandscapeDevice(final Activity activity, int nOrientation) {
        switch (nOrientation) {
            case ORIENTATION_UNDEFINED:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            case ORIENTATION_PORTRAIT:
                // Here the portrait code requests reverse portrait rather than portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case ORIENTATION_SQUARE:
                // ORIENTATION_SQUARE requests plain portrait on this device type, unlike the
                // portrait-device mapping.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ORIENTATION_REVERSE_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                break;
        }
    }
}
