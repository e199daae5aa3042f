/*
 * Builds resize settings from a string map, keeping each size and offset both as the given dp
 * number and as pixels from DeviceUtils.dpToPixels for the context. All five keys are required,
 * and there are no defaults.
 */
package com.naver.ads.internal.webview

import android.content.Context
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate

class ResizeProperties internal constructor(
    val width: Int,
    val widthInPx: Int,
    val height: Int,
    val heightInPx: Int,
    val offsetX: Int,
    val offsetXInPx: Int,
    val offsetY: Int,
    val offsetYInPx: Int,
    val allowOffscreen: Boolean
) {

    companion object {

        @JvmStatic
        @Throws(NullPointerException::class, NumberFormatException::class)
        fun create(context: Context, params: Map<String, String>): ResizeProperties {
            // A missing key fails in checkNotNull, and non-integer text such as "12.5" fails in
            // toInt with NumberFormatException. Text like "-10" parses, so negative offsets pass.
            val width = Validate.checkNotNull(params["width"], "width is null.").toInt()
            val widthInPx = DeviceUtils.dpToPixels(context, width)
            val height = Validate.checkNotNull(params["height"], "height is null.").toInt()
            val heightInPx = DeviceUtils.dpToPixels(context, height)
            val offsetX = Validate.checkNotNull(params["offsetX"], "offsetX is null.").toInt()
            val offsetXInPx = DeviceUtils.dpToPixels(context, offsetX)
            val offsetY = Validate.checkNotNull(params["offsetY"], "offsetY is null.").toInt()
            val offsetYInPx = DeviceUtils.dpToPixels(context, offsetY)
            // Unlike the orientation flag this key is required, and any text other than "true" in
            // any letter case becomes false.
            val allowOffscreen =
                Validate.checkNotNull(params["allowOffscreen"], "allowOffscreen is null.").toBoolean()

            return ResizeProperties(
                width, widthInPx, height, heightInPx, offsetX, offsetXInPx, offsetY, offsetYInPx, allowOffscreen
            )
        }
    }
}
