/*
 * Report whether the device runs API level 29 or higher, or 30 or higher.
 */
package com.naver.webtoon.webview.bridge.util

import android.os.Build

fun isAndroid10OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isAndroid11OrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
