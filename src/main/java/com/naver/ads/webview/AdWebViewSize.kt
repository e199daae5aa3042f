package com.naver.ads.webview

import android.content.Context
import com.naver.ads.util.DeviceUtils

/**
 * Size of an ad web view in dp; -1 (match parent) and -2 (wrap content) are kept as they are.
 */
data class AdWebViewSize(val width: Int, val height: Int) {

    fun widthPx(context: Context): Int = toPixels(context, width)

    fun heightPx(context: Context): Int = toPixels(context, height)

    private fun toPixels(context: Context, value: Int): Int =
        if (value < 0) value else DeviceUtils.dpToPixels(context, value.toFloat())
}
