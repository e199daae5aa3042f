/*
 * Sizes a FrameLayout to a fixed aspect ratio and then lets subclasses lay out their children for
 * the final size. onMeasure measures normally, re-measures with exact specs when the result is off
 * the ratio by more than 1%, and then calls measureAllChildrenWithRatio. Subclasses supply the
 * ratio and the base dp size.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.gfpsdk.internal.util.ViewExtensions
import kotlin.math.abs

abstract class NativeTemplateView @JvmOverloads protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    protected abstract val baseWidthInDp: Float
    protected abstract val baseHeightInDp: Float
    protected abstract val aspectRatio: Float
    /**
     * Defaults to keeping the measured width and deriving the height from it.
     */
    protected var resizeMode = ResizeMode.FIXED_WIDTH

    abstract fun measureAllChildrenWithRatio(width: Int, height: Int)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A non-positive ratio keeps the plain measurement and also skips
        // measureAllChildrenWithRatio.
        if (aspectRatio <= 0f) return

        var width = measuredWidth
        var height = measuredHeight
        val viewAspectRatio = width.toFloat() / height.toFloat()
        // The relative gap between the target and current ratio. For a target of 2.0 on 300x200,
        // it is 2.0 / 1.5 - 1 = 0.33, so FIXED_WIDTH and FIT both give height 150. On 600x200 it
        // is -0.33, and FIT gives width 400. A 0x0 measurement yields NaN, which fails the
        // comparison and skips re-measuring.
        val fractionDistance = (aspectRatio / viewAspectRatio - 1)

        if (abs(fractionDistance) > MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            when (resizeMode) {
                //영역에 fit되도록 layout을 결정
                ResizeMode.FIT -> {
                    if (fractionDistance > 0) {
                        //view가 세로로 김, 세로로 resize
                        height = (width / aspectRatio).toInt()
                    } else {
                        //view가 가로로 넓음, 가로로 resize
                        width = (height * aspectRatio).toInt()
                    }
                }
                //width를 고정하고 height를 resize
                ResizeMode.FIXED_WIDTH -> height = (width / aspectRatio).toInt()
                // height를 고정하고 width를 resize
                ResizeMode.FIXED_HEIGHT -> width = (height * aspectRatio).toInt()
            }

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }

        // Always gets the final measured size, whether or not a re-measure happened.
        measureAllChildrenWithRatio(measuredWidth, measuredHeight)
    }

    protected open val baseWidthInPixels: Int
        get() = dpToPixelsCompat(baseWidthInDp)

    protected open val baseHeightInPixels: Int
        get() = dpToPixelsCompat(baseHeightInDp)

    protected val measuredHeightInDp: Float
        get() = pixelsToDpAsFloatCompat(measuredHeight)

    protected val measuredWidthInDp: Float
        get() = pixelsToDpAsFloatCompat(measuredWidth)

    enum class ResizeMode {
        /**
         * 비율은 유지하면서 가로, 세로 중 한 쪽을 줄여 영역 안에 맞도록 크기를 강제 조절함.
         */
        FIT,

        /**
         * 위젯의 너비는 고정, 높이는 비율을 유지하도록 강제 조절함.
         */
        FIXED_WIDTH,

        /**
         * 위젯의 높이는 고정, 너비는 비율을 유지하도록 강제 조절함.
         */
        FIXED_HEIGHT
    }

    companion object {
        private const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f
    }
}
