/*
 * Draws a rounded-rectangle background with an optional blurred outer shadow and, in dark themes,
 * a bottom gradient clipped to the same corners. applyStyle turns a StyleRecord's colors, dp
 * offsets, radius and alphas into pixel and 0–255 fields. draw then paints the shadow, the main
 * fill and the gradient in that order, reusing one Paint. setAlpha only records the fill alpha,
 * and the shadow alpha follows it in proportion. updateBottomGradient and setGradientAlpha control
 * the gradient layer.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import com.naver.ads.util.ColorUtils
import com.naver.gfpsdk.R
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.internal.util.ViewExtensions

import kotlin.math.roundToInt

internal class BackgroundWithShadowView : View, ViewExtensions {
    @VisibleForTesting
    @ColorInt
    internal var mainColor: Int? = null

    @VisibleForTesting
    @ColorInt
    internal var shadowColor: Int? = null
    @VisibleForTesting
    internal var inputAlpha: Int = Color.TRANSPARENT
    /**
     * Bit mask of the sides whose layout margins cap the shadow blur; see shadowBlur.
     */
    internal var shadowBasis: Int = 0

    @VisibleForTesting
    internal var extendedBottomBackgroundHeight: Int = 0
    @VisibleForTesting
    internal var bottomGradientDrawable: Drawable? = null
    @VisibleForTesting
    internal var gradientAlpha: Float = 1f
    private var shadowLeft: Float = 0f
    private var shadowTop: Float = 0f
    private var shadowBlurLimit: Float = 0f
    internal var shadowRadius: Float = 0f
    /**
     * The styled alpha times 255, before rounding; draw divides the current inputAlpha by it to
     * tell how far setAlpha has faded the fill from the styled value.
     */
    private var alphaScale: Float = 0f
    private var shadowAlpha: Int = 0x00

    @VisibleForTesting
    internal var theme: ResolvedTheme? = null

    @VisibleForTesting
    internal val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * A null number becomes defValue, so a missing style field turns into 0 pixels or 0 alpha.
     */
    fun Number?.toFloatOr(defValue: Float = 0f): Float {
        return this?.toFloat() ?: defValue
    }

    /**
     * Both colors are reset first, so a null style or a failed parse leaves that layer undrawn.
     */
    fun applyStyle(style: StyleRecord?) {
        mainColor = null
        shadowColor = null

        // An exception while parsing bgColor also skips the shadow color, so both stay null; the
        // numeric fields below are still set.
        runCatching {
            if (style != null) {
                // A non-blank color string takes precedence over the integer field; a blank or
                // null string falls back to bgColorInt.
                style.bgColor?.takeIf { it.isNotBlank() }?.let {
                    mainColor = ColorUtils.parseRGBAColor(it)
                } ?: run {
                    mainColor = style.bgColorInt
                }
            }

            if (style != null) {
                style.shadowColor?.takeIf { it.isNotBlank() }?.let {
                    shadowColor = ColorUtils.parseRGBAColor(it)
                } ?: run {
                    shadowColor = style.shadowColorInt
                }
            }
        }

        shadowLeft = dpToPixelsAsFloatCompat(style?.shadowX.toFloatOr())
        shadowTop = dpToPixelsAsFloatCompat(style?.shadowY.toFloatOr())
        shadowBlurLimit = dpToPixelsAsFloatCompat(style?.shadowBlur.toFloatOr())
        shadowRadius = dpToPixelsAsFloatCompat(style?.radius.toFloatOr())
        alphaScale = style?.alpha.toFloatOr() * 255
        // For example, alpha 0.8 gives alphaScale 204.0 and inputAlpha 204, and shadowAlpha 0.5
        // gives 128.
        inputAlpha = (style?.alpha.toFloatOr() * 255).roundToInt()
        shadowAlpha = (style?.shadowAlpha.toFloatOr() * 255).roundToInt()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        shadowColor?.let {
            // The ratio is 1 until setAlpha lowers inputAlpha, so the shadow fades with the fill.
            // With alphaScale 204, setAlpha(0.4) gives inputAlpha 102, and a shadow alpha of 128
            // becomes 64. When both values are 0 the ratio is NaN, and the view's alpha times the
            // shadow alpha is used instead.
            val shadowAlpha = (inputAlpha / alphaScale)
                .coerceAtMost(1f)
                .times(shadowAlpha)
                .takeUnless { it.isNaN() }
                ?: (alpha * shadowAlpha)

            // Only the top-left corner is offset by the shadow X/Y; the right and bottom edges
            // stay at the view's edge.
            val shadowRect = RectF(shadowLeft, shadowTop, width.toFloat(), height.toFloat())
            paint.apply {
                color = it
                // BlurMaskFilter needs a positive radius, so a zero blur is raised to 0.01. OUTER
                // blurs only outside the shape, leaving the area under the fill clear.
                maskFilter = BlurMaskFilter(shadowBlur.coerceAtLeast(.01f), BlurMaskFilter.Blur.OUTER)
                alpha = shadowAlpha.roundToInt()
                style = Paint.Style.FILL
            }

            canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, paint)
        }

        mainColor?.let {
            val mainRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            paint.apply {
                color = it
                maskFilter = null
                // Setting alpha after color replaces the color's own alpha channel with the styled
                // or setAlpha value.
                alpha = inputAlpha
                style = Paint.Style.FILL
            }
            canvas.drawRoundRect(mainRect, shadowRadius, shadowRadius, paint)
        }

        drawBottomGradient(canvas)
    }

    private fun drawBottomGradient(canvas: Canvas) {
        // Nothing is drawn when there is no extension or no height, or when the corner radius
        // reaches half the height.
        if (extendedBottomBackgroundHeight <= 0 || height <= 0 || height / 2f <= shadowRadius) {
            return
        }

        bottomGradientDrawable?.let { drawable ->
            drawable.setBounds(
                0,
                (height - extendedBottomBackgroundHeight).coerceAtLeast(0),
                width,
                height
            )
            // For example, gradientAlpha 0.5 gives 128.
            drawable.alpha = (255 * gradientAlpha).roundToInt().coerceAtMost(255)
            if (shadowRadius > 0f) {
                // The clip keeps the gradient inside the rounded corners. Restoring in finally
                // stops the clip from affecting later drawing on this canvas.
                val saveCount = canvas.save()
                try {
                    path.reset()
                    rect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                    // The radius is capped at half the canvas width and height, matching the clip
                    // to the canvas rather than the view.
                    val radius = minOf(shadowRadius, canvas.width / 2f, canvas.height / 2f)
                    path.addRoundRect(rect, radius, radius, Path.Direction.CW)
                    canvas.clipPath(path)
                    drawable.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            } else {
                drawable.draw(canvas)
            }
        }
    }

    /**
     * The height is always updated, but the drawable is reloaded only for a non-null theme that
     * differs from the cached one. A light theme clears it, so no gradient is drawn.
     */
    fun updateBottomGradient(extensionHeight: Int, theme: ResolvedTheme? = null) {
        extendedBottomBackgroundHeight = extensionHeight
        if (theme != null && this.theme != theme) {
            this.theme = theme
            bottomGradientDrawable = if (theme.isDarkTheme(context)) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.gfp__ad__native_simple_background_bottom_gradient
                )
            } else {
                null
            }
        }
    }

    /**
     * Calculates the blur radius of the shadow: the minimum of the specified shadow blur and
     * the margins of the sides selected by the bits of [shadowBasis]
     * (1: left, 2: right, 4: top, 8: bottom).
     */
    @VisibleForTesting
    internal val shadowBlur: Float
        get() {
            // The list starts with the style limit, so it is never empty. A selected side without
            // MarginLayoutParams adds 0, which drops the blur to 0, later raised to 0.01 in draw.
            // For example, basis 5 (left and top) with margins 8 and 12 and a limit of 20 gives 8.
            val blurs = mutableListOf<Float>(shadowBlurLimit)
            if ((shadowBasis and 4) == 4) {
                val margin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                blurs.add(margin.toFloat())
            }
            if ((shadowBasis and 8) == 8) {
                val margin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                blurs.add(margin.toFloat())
            }
            if ((shadowBasis and 1) == 1) {
                val margin = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
                blurs.add(margin.toFloat())
            }
            if ((shadowBasis and 2) == 2) {
                val margin = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
                blurs.add(margin.toFloat())
            }
            return blurs.minOrNull() ?: shadowBlurLimit
        }

    /**
     * Only the fill alpha is stored; the View implementation is not called, so the view's own
     * alpha is unchanged.
     */
    override fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        inputAlpha = (alpha * 255).roundToInt()
    }

    fun setGradientAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        // Values outside 0–1 are clamped; drawBottomGradient scales the result to 0–255.
        gradientAlpha = alpha.coerceIn(0f, 1f)
    }
}
