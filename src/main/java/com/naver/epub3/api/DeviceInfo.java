package com.naver.epub3.api;

import android.os.Build;

/** Screen size and build facts of the device, shared by every renderer in the process. */
public class DeviceInfo {
    public static int screenWidth;
    public static int screenHeight;
    public static String osVersion = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";
    public static String osRelease;
    public static String osIncremental;
    public static String sdkVersion;
    public static String board;
    public static String brand;
    public static String device;
    public static String fingerprint;
    public static String host;
    public static String buildId;
}
