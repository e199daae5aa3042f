/*
 * Sizes an image view so that its height follows the source image's aspect ratio at the width it
 * is given, and supplies a factory that builds such views for resolved images. Until both stored
 * original dimensions are positive, measuring falls back to the default image view behaviour.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.BaseNdaImageView
import kotlin.math.roundToInt

internal class NativeNormalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero or negative dimension would break the ratio, so the default measurement is used
        // instead.
        if (originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Keep the original aspect ratio unless the height is given exactly
        val heightSize = if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            // Only an exact height is taken as given.
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            (originalHeight.toFloat() / originalWidth * widthSize).roundToInt()
        }

        // Width is always the spec's size, whatever its mode. For example, a 300x150 original at
        // width 600 measures 600x300.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    class Factory : ResolvedImageViewFactory {
        override fun create(context: Context, image: ResolvedImage, renderListener: ResolvedImageViewFactory.RenderListener): ImageView {
            return NativeNormalImageView(context).apply {
                // The listener is attached before the image is assigned.
                setRenderListener(renderListener)
                this.image = image
            }
        }
    }
}
