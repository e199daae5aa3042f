/*
 * An image resolved with a fixed scale factor of 2.0, whose required width and height default to
 * its natural width and height, so NdaImage(d, uri, 100, 50) requires 100 by 50.
 */
package com.naver.gfpsdk.mediation

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.gfpsdk.ResolvedImage

class NdaImage @JvmOverloads constructor(
    drawable: Drawable?,
    uri: Uri,
    width: Int,
    height: Int,
    requiredWidth: Int = width,
    requiredHeight: Int = height,
) : ResolvedImage(drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight) {

    /**
     * Copies the drawable, uri and size from another resolved image but not its scale factor,
     * which becomes IMAGE_SCALE_FACTOR.
     */
    internal constructor(image: ResolvedImage, requiredWidth: Int, requiredHeight: Int) : this(
        image.drawable,
        image.uri,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight
    )

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
