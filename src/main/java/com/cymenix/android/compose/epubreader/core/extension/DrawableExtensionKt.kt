/*
 * Turns a Drawable into a PNG data URI wrapped in the bridge's icon config, with its size in dp;
 * toBase64Icon rasterizes it through toBitmap, encodes the bytes, then measures the bitmap with
 * pxToDp.
 */
package com.cymenix.android.compose.epubreader.core.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction
import java.io.ByteArrayOutputStream

private fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) return this.bitmap
    // Non-bitmap drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size;
    // createBitmap rejects a width or height of zero or less.
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

internal fun Drawable.toBase64Icon(context: Context): EPubBridgeFunction.Load.Config.Images.Icons {
    val bitmap = toBitmap()
    val byteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    // NO_WRAP keeps the base64 text on one line, so the data URI holds no line breaks.
    val encodedImage =
        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
            .let { "data:image/png;base64,$it" }
    // Size is the pixel size divided by density and truncated; for example, 96 px at density 3.0
    // gives 32 dp.
    return EPubBridgeFunction.Load.Config.Images.Icons(
        url = encodedImage,
        size = EPubBridgeFunction.Load.Config.Images.Icons.Size(
            bitmap.width.pxToDp(context),
            bitmap.height.pxToDp(context)
        )
    )
}
