/*
 * Shows an Image's drawable and reports that Image's required size scaled by the drawable's
 * intrinsic height over the Image's height.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.Image
import kotlin.math.roundToInt

open class BaseNdaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    internal var image: Image? = null
        @JvmName("setImage")
        set(value) {
            // A null value also clears the displayed drawable.
            setImageDrawable(value?.drawable)
            field = value
        }

    /**
     * For intrinsic height 300 and Image height 100 the factor is 3.0, so requiredWidth 40 becomes
     * 120; with no Image it is 0.
     */
    private val scaleFactor: Float
        get() = if (null != image) originalHeight / image!!.height.toFloat() else 0f

    val originalHeight: Int
        get() = drawable?.intrinsicHeight ?: 0

    val originalWidth: Int
        get() = drawable?.intrinsicWidth ?: 0

    val requiredHeight: Int
        get() = if (image != null) (image!!.requiredHeight * scaleFactor).roundToInt() else 0

    val requiredWidth: Int
        get() = if (image != null) (image!!.requiredWidth * scaleFactor).roundToInt() else 0
}
