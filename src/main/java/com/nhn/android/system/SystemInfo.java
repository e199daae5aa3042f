package com.nhn.android.system;

import android.os.Build;

/**
 * Platform facts the older web and activity classes branch on, from the running API level. The
 * device lists of old quirks (zoom in landscape video, frame logout) match no current device.
 */
public class SystemInfo extends SystemInfoBase {

    private static int sdk() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isKitKatOrLater() {
        return sdk() >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAfterKitKat() {
        return sdk() > Build.VERSION_CODES.KITKAT;
    }

    /** Chromium-based WebView (KitKat and later). */
    public static boolean isModernWebView() {
        return isKitKatOrLater();
    }

    public static boolean isDisplayZoomControlsSupported() {
        return sdk() >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isTextZoomSupported() {
        return sdk() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** WebSettings.setPluginState was removed after Jelly Bean MR1. */
    public static boolean isPluginStateSupported() {
        return sdk() < Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /** The page cache setting has no effect on the Chromium WebView. */
    public static boolean isPageCacheUnsupported() {
        return isModernWebView();
    }

    /** WebView.setEmbeddedTitleBar existed only before Jelly Bean. */
    public static boolean isEmbeddedTitleBarSupported() {
        return sdk() < Build.VERSION_CODES.JELLY_BEAN;
    }

    /** getRunningTasks returns only the caller's own tasks from Lollipop on. */
    public static boolean isRunningTasksSupported() {
        return sdk() < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isKeepScreenOnExempt() {
        return false;
    }

    /** setMediaPlaybackRequiresUserGesture exists from Jelly Bean MR1. */
    public static boolean isMediaPlaybackGestureUnsupported() {
        return sdk() < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasZoomProblemInVideoLandscape() {
        return false;
    }

    public static boolean ignoresFrameLogout() {
        return false;
    }

    /** From Honeycomb on, onStop is always called before a process is killed. */
    public static boolean isStopCheckPlatform() {
        return sdk() >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isStopCheckDevice() {
        return false;
    }
}
