/*
 * Keeps four pixel rectangles for size, position, bounds and frame, each with a dp copy that the
 * matching update method refreshes together. The Rect objects are reused and changed in place, so
 * a held reference sees later updates.
 */
package com.naver.ads.internal.webview

import android.content.Context
import android.graphics.Rect
import com.naver.ads.util.DeviceUtils

internal class ViewportMetrics(context: Context) {

    /**
     * The application context is used only for dp conversion.
     */
    val appContext = context.applicationContext

    val sizeRect = Rect()
    val sizeRectDp = Rect()

    val frameRect = Rect()
    val frameRectDp = Rect()

    val boundsRect = Rect()
    val boundsRectDp = Rect()

    val positionRect = Rect()
    val positionRectDp = Rect()

    fun updateSize(width: Int, height: Int) {
        // Size is always anchored at 0,0.
        sizeRect.set(0, 0, width, height)
        convertToDp(sizeRect, sizeRectDp)
    }

    fun updatePosition(x: Int, y: Int, width: Int, height: Int) {
        // Takes origin plus size, so (10, 20, 100, 50) becomes left 10, top 20, right 110, bottom
        // 70.
        positionRect.set(x, y, x + width, y + height)
        convertToDp(positionRect, positionRectDp)
    }

    private fun convertToDp(sourceRect: Rect, outRect: Rect) {
        // Each edge is converted on its own, so the dp rect keeps edge coordinates rather than an
        // origin plus size.
        outRect.set(
            DeviceUtils.pixelsToDp(appContext, sourceRect.left),
            DeviceUtils.pixelsToDp(appContext, sourceRect.top),
            DeviceUtils.pixelsToDp(appContext, sourceRect.right),
            DeviceUtils.pixelsToDp(appContext, sourceRect.bottom)
        )
    }

    fun updateBounds(x: Int, y: Int, width: Int, height: Int) {
        boundsRect.set(x, y, x + width, y + height)
        convertToDp(boundsRect, boundsRectDp)
    }

    fun updateFrame(x: Int, y: Int, width: Int, height: Int) {
        frameRect.set(x, y, x + width, y + height)
        convertToDp(frameRect, frameRectDp)
    }
}
