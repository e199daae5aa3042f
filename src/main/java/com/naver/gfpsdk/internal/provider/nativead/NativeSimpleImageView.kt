/*
 * Measures a center-cropped image view from the required and original sizes held by its base
 * class, instead of the standard measurement. The nested factory builds the view and sets its
 * render listener before its image.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.naver.gfpsdk.internal.provider.BaseNdaImageView
import com.naver.gfpsdk.internal.provider.ResolvedImageViewFactory
import com.naver.gfpsdk.ImageAsset

internal class NativeSimpleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {

    class Factory : ResolvedImageViewFactory {
        override fun create(
            context: Context,
            image: ImageAsset,
            renderListener: RenderListener
        ): ImageView {
            return NativeSimpleImageView(context).also {
                it.renderListener = renderListener
                it.image = image
            }
        }
    }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Falls back to the standard measurement when any of the four sizes is zero or negative.
        // This also keeps the later divisions by viewHeight and viewWidth away from zero.
        if (requiredWidth <= 0 || requiredHeight <= 0 || originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        var availableHeight = MeasureSpec.getSize(heightMeasureSpec)

        var viewWidth = requiredWidth
        var viewHeight = requiredHeight
        var imageWidth = originalWidth
        var imageHeight = originalHeight

        // Square images take this landscape branch.
        if (imageWidth >= imageHeight) {
            // Landscape image: fit to the available height, then limit the width.
            if (1 <= availableHeight && availableHeight < viewHeight) {
                // Example: required 600x300, original 1200x600 and available 500x200 give a scale
                // of 0.667, so viewWidth becomes 400 and imageWidth 800.
                val scale = availableHeight / viewHeight.toFloat()
                viewWidth = (viewWidth * scale).toInt()
                imageWidth = (imageWidth * scale).toInt()
            } else {
                // An available height of zero, or one at least viewHeight, is replaced by
                // viewHeight, so the ratio below never divides by zero.
                availableHeight = viewHeight
            }

            if (availableWidth < viewWidth) {
                // Keeps the view's aspect ratio at the narrower width: with viewWidth 400 and
                // availableHeight 200, a width of 300 gives a height of 300 / 2 = 150.
                availableHeight = (availableWidth / (viewWidth / availableHeight.toFloat())).toInt()
            } else if (availableWidth > imageWidth) {
                // The width never exceeds the possibly scaled image width; in the example, 500
                // stays because it is under 800.
                availableWidth = imageWidth
            }
        } else {
            // Portrait image: scale by the available width, then limit the height.
            val scale = availableWidth / viewWidth.toFloat()

            // With no height limit, the height follows the image at the width's scale: original
            // 600x1200, required 300x600 and width 150 give a height of 600.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                availableHeight = (imageHeight * scale).toInt()
            } else {
                // The view and image heights are scaled to the width, and viewWidth is set to it,
                // when the height has room or the width is narrower than required.
                if (availableHeight >= viewHeight || 1 <= availableWidth && availableWidth < viewWidth) {
                    viewHeight = (viewHeight * scale).toInt()
                    imageHeight = (imageHeight * scale).toInt()
                    viewWidth = availableWidth
                }

                if (availableHeight < viewHeight) {
                    // The width shrinks to keep the view's aspect ratio at the limited height.
                    availableWidth = (availableHeight * (viewWidth / viewHeight.toFloat())).toInt()
                } else if (availableHeight > imageHeight) {
                    availableHeight = imageHeight
                }
            }
        }

        setMeasuredDimension(availableWidth, availableHeight)
    }
}
