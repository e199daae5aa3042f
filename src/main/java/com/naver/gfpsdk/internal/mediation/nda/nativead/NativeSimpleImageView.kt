/*
 * Sizes an image view from the base class's required and original dimensions, within the space the
 * parent offers, and draws the image center-cropped. onMeasure splits on orientation. Wide or
 * square images are fitted to height first and then to width. Tall images are fitted to width
 * first and then to height. In both cases the size can be cut back to the scaled original along
 * the fitted axis. The nested Factory builds the view for a resolved image.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.BaseNdaImageView

internal class NativeSimpleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A zero or negative value among the four sizes falls back to default ImageView measuring,
        // which also keeps the divisions below from using a zero divisor.
        if (requiredWidth <= 0 || requiredHeight <= 0 || originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val availableMaxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableMaxHeight = MeasureSpec.getSize(heightMeasureSpec)

        var finalWidth = availableMaxWidth
        var finalHeight = availableMaxHeight

        var effectiveRequiredWidth = requiredWidth
        var effectiveRequiredHeight = requiredHeight
        var effectiveOriginalWidth = originalWidth
        var effectiveOriginalHeight = originalHeight

        if (effectiveOriginalWidth >= effectiveOriginalHeight) { // 가로형 이미지
            // A positive height below the required height keeps that height and shrinks the
            // required and original widths by the same ratio. For example, required 300x150,
            // original 600x300 and 100 px available give a ratio of 0.667, widths 200 and 400, and
            // height 100. A zero height or enough room uses the required height instead.
            if (availableMaxHeight in 1 until effectiveRequiredHeight) {
                val heightReduceRatio = availableMaxHeight.toFloat() / effectiveRequiredHeight.toFloat()
                effectiveRequiredWidth = (effectiveRequiredWidth * heightReduceRatio).toInt()
                effectiveOriginalWidth = (effectiveOriginalWidth * heightReduceRatio).toInt()
            } else {
                finalHeight = effectiveRequiredHeight
            }

            // If the view is too narrow, it takes the available width and the height follows the
            // required aspect: continuing the example with 150 px available, aspect 200/100 = 2
            // gives 150x75. Otherwise a width wider than the scaled original is cut to it.
            if (availableMaxWidth < effectiveRequiredWidth) { // 너비가 요구 사항보다 작은 경우 (전체 너비 mxw 적용)
                val requiredRatio = effectiveRequiredWidth.toFloat() / finalHeight.toFloat()
                finalWidth = availableMaxWidth
                finalHeight = (finalWidth / requiredRatio).toInt()
            } else if (finalWidth > effectiveOriginalWidth) { // 이미지 실제 너비보다 큰 경우 (실제 너비로 리사이징 적용)
                finalWidth = effectiveOriginalWidth
            }
        } else { // 세로형 이미지
            // Tall images scale by available width over required width; a zero available width
            // gives a ratio of 0.
            val widthReduceRatio = availableMaxWidth.toFloat() / effectiveRequiredWidth.toFloat()

            // With no height limit the height is the original height times that ratio, and
            // setMeasuredDimension ends the method here: original 400x600, required width 200 and
            // 100 px available give 100x300.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                finalHeight = (effectiveOriginalHeight * widthReduceRatio).toInt()
                return setMeasuredDimension(finalWidth, finalHeight)
            }

            // Enough height, or a positive width below the required width, rescales the required
            // size to the available width and scales the original height by the same ratio.
            if (availableMaxHeight >= effectiveRequiredHeight || availableMaxWidth in 1 until effectiveRequiredWidth) {
                effectiveRequiredWidth = availableMaxWidth
                effectiveRequiredHeight = (effectiveRequiredHeight * widthReduceRatio).toInt()
                effectiveOriginalHeight = (effectiveOriginalHeight * widthReduceRatio).toInt()
            }

            // If the height limit is still short, the height is pinned to it and the width follows
            // the required aspect; otherwise the height is cut to the scaled original.
            if (availableMaxHeight < effectiveRequiredHeight) { // 높이가 요구 사항보다 작은 경우 (전체 높이 mxw 적용)
                val requiredRatio = effectiveRequiredWidth.toFloat() / effectiveRequiredHeight.toFloat()
                finalHeight = availableMaxHeight
                finalWidth = (finalHeight * requiredRatio).toInt()
            } else if (finalHeight > effectiveOriginalHeight) { // 이미지 실제 높이보다 큰 경우 (실제 높이로 리사이징 적용)
                finalHeight = effectiveOriginalHeight
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    class Factory : ResolvedImageViewFactory {
        override fun create(
            context: Context,
            image: ResolvedImage,
            renderListener: ResolvedImageViewFactory.RenderListener,
        ): ImageView {
            // The render listener is set before the image is assigned, so it is already in place
            // when the view receives the image.
            return NativeSimpleImageView(context).apply {
                setRenderListener(renderListener)
                this.image = image
            }
        }
    }
}
