/*
 * Shows a native ad image scaled to fit inside its bounds. Once the image's original width and
 * height are both known, the view takes the parent's width and derives its height from the image's
 * aspect ratio. The nested Factory lets a renderer create the view through
 * ResolvedImageViewFactory, with the render listener and image asset already set.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.internal.provider.BaseNdaImageView
import com.naver.gfpsdk.internal.provider.ResolvedImageViewFactory

internal class NativeNormalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        // FIT_CENTER keeps the whole image visible and keeps its aspect ratio.
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default measuring is used until both original dimensions are positive, which also avoids
        // dividing by a zero width.
        if (originalWidth > 0 && originalHeight > 0) {
            val parentHeightMode = MeasureSpec.getMode(heightMeasureSpec)
            val parentWidthSize = MeasureSpec.getSize(widthMeasureSpec)
            val applyHeight = when (parentHeightMode) {
                // With a 300x150 image and a parent width of 600, the height is 150 / 300 * 600 =
                // 300.
                MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> (originalHeight.toFloat() / originalWidth * parentWidthSize).toInt()
                else -> MeasureSpec.getSize(heightMeasureSpec)
            }
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(parentWidthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(applyHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    class Factory : ResolvedImageViewFactory {
        override fun create(
            context: Context,
            image: ImageAsset,
            renderListener: RenderListener
        ): ImageView {
            return NativeNormalImageView(context).apply {
                // The listener is assigned before the image, so it is already in place when the
                // image property's setter runs.
                this.renderListener = renderListener
                this.image = image
            }
        }
    }
}
