/*
 * Draws a blurred, rounded-rectangle shadow behind a frame layout and then lets the layout paint
 * itself on top. The dp-valued properties are passed through dpToPixelsAsFloatCompat when they are
 * set. drawShadow reads every property again, with the scale factor, color and alpha, on each
 * draw, so a change shows on the next redraw.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.internal.util.ViewExtensions
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

internal class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NasFrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * @property shadowRadius The radius of the shadow
     * Unit: DP
     */
    var shadowRadius: Float? = null
        set(value) {
            // Null stays null, which makes drawShadow fall back to half the view height.
            field = value?.let { dpToPixelsAsFloatCompat(it) }
        }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scales the shadow offsets and blur radius at draw time, but not the corner radius or the
     * shadow rectangle's size.
     */
    var shadowScaleFactor = 1f

    /**
     * Fraction from 0 to 1; the default 0.3 becomes paint alpha 77, since 255 * 0.3 = 76.5 rounds
     * up.
     */
    var shadowAlpha = DEFAULT_SHADOW_COLOR_ALPHA

    @ColorInt
    var shadowColor = DEFAULT_SHADOW_COLOR

    /**
     * @property blurRadius Defines the blur radius for shadows mask filter
     * Unit: DP
     */
    var blurRadius: Float = dpToPixelsAsFloatCompat(DEFAULT_BLUR_RADIUS)
        set(value) {
            field = dpToPixelsAsFloatCompat(value)
        }

    /**
     * @property shadowXOffset Shadow offset in X
     * Unit: DP
     */
    var shadowXOffset: Float = dpToPixelsAsFloatCompat(DEFAULT_X_OFFSET)
        set(value) {
            field = dpToPixelsAsFloatCompat(value)
        }

    /**
     * @property shadowYOffset Shadow offset in Y
     * Unit: DP
     */
    var shadowYOffset: Float = dpToPixelsAsFloatCompat(DEFAULT_Y_OFFSET)
        set(value) {
            field = dpToPixelsAsFloatCompat(value)
        }

    private fun drawShadow(canvas: Canvas?) {
        val left: Float = shadowXOffset * shadowScaleFactor
        val top: Float = shadowYOffset * shadowScaleFactor
        // The shadow has the view's own size and is only shifted, so with the default offsets it
        // sits 4 dp lower than the content.
        val viewBounds =
            RectF(left, top, left + width, top + height)

        // With no explicit radius, a view 40 px tall gets radius 20, which gives it fully rounded
        // ends.
        val radius: Float = shadowRadius ?: (height / 2f)

        shadowPaint.apply {
            this.color = shadowColor
            this.maskFilter = BlurMaskFilter(blurRadius * shadowScaleFactor, BlurMaskFilter.Blur.NORMAL)
            // Set after color because assigning a color also replaces the paint's alpha, which
            // would discard shadowAlpha.
            this.alpha = (255 * shadowAlpha).roundToInt()
            style = Paint.Style.FILL
        }

        canvas?.drawRoundRect(viewBounds, radius, radius, shadowPaint)
    }

    override fun draw(canvas: Canvas) {
        // The shadow is painted first so the layout's own drawing covers it.
        drawShadow(canvas)
        super.draw(canvas)
    }

    private companion object {
        // dp
        const val DEFAULT_BLUR_RADIUS = 8f

        // dp
        const val DEFAULT_X_OFFSET = 0f

        // dp
        const val DEFAULT_Y_OFFSET = 4f

        const val DEFAULT_SHADOW_COLOR_ALPHA: Float = 0.3f

        const val DEFAULT_SHADOW_COLOR: Int = 0xFF000000.toInt()
    }
}
