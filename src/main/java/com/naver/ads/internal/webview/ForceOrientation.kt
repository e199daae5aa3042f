/*
 * Maps the MRAID forceOrientation string to an ActivityInfo orientation constant. parse matches
 * the key exactly, so case matters, and returns NONE (SCREEN_ORIENTATION_UNSPECIFIED) for null or
 * an unknown key.
 */
package com.naver.ads.internal.webview

import android.content.pm.ActivityInfo

/**
 * The MRAID forceOrientation property; [NONE] when absent or unknown.
 */
enum class ForceOrientation(val key: String, val activityInfoOrientation: Int) {
    PORTRAIT("portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE("landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    NONE("none", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    companion object {
        @JvmStatic
        fun parse(key: String?): ForceOrientation = entries.firstOrNull { it.key == key } ?: NONE
    }
}
