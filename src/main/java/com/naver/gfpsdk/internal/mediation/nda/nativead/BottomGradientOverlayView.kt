/*
 * Paints a themed gradient strip over the bottom of its parent. configure stores the strip height
 * and theme, and drops the cached shader only when either value changes. onDraw rebuilds the
 * shader lazily whenever there is no cache or the view size differs from the cached size. Nothing
 * is drawn until configure has given a positive height.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.isDarkTheme

/**
 * Bottom gradient overlay.
 *
 * Draws only in a bottom band of the configured gradient height, fading from transparent
 * to an opaque color toward the bottom. The colors depend on whether the theme is dark.
 */
internal class BottomGradientOverlayView(
    context: Context
) : View(context), ViewExtensions {

    private var gradientHeight: Int = 0
    private var theme: ResolvedTheme? = null
    @VisibleForTesting
    internal fun getGradientHeight(): Int = gradientHeight
    @VisibleForTesting
    internal fun getTheme(): ResolvedTheme? = theme

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientTransitionSize =
        dpToPixelsAsFloatCompat(this, GRADIENT_TRANSITION_DP)

    /**
     * Rebuilt in onDraw, keyed on cachedWidth and cachedHeight together with the reset done in
     * configure.
     */
    private var cachedShader: LinearGradient? = null
    private var cachedWidth = 0
    private var cachedHeight = 0

    init {
        isClickable = false
        isFocusable = false
    }

    fun configure(gradientHeight: Int, theme: ResolvedTheme) {
        val hasChanged = this.gradientHeight != gradientHeight || this.theme != theme

        this.gradientHeight = gradientHeight
        this.theme = theme

        if (hasChanged) {
            cachedShader = null
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A zero height, whether never configured or laid out empty, skips drawing entirely.
        if (gradientHeight <= 0 || width <= 0 || height <= 0) return

        // A null theme counts as not dark.
        val isDarkTheme = theme
            ?.isDarkTheme(context) == true
        val opaqueColor = if (isDarkTheme) DARK_OPAQUE else LIGHT_OPAQUE
        val transparentColor = if (isDarkTheme) DARK_TRANSPARENT else LIGHT_TRANSPARENT

        val viewHeight = height.toFloat()
        // Height 300 with gradientHeight 100 puts the band top at y 200. A gradient taller than
        // the view clamps to 0, covering the whole view.
        val gradientTopY = (height - gradientHeight).coerceAtLeast(0).toFloat()

        if (cachedShader == null || cachedWidth != width || cachedHeight != height) {
            // At density 2, 12 dp is 24 px, so a gradientHeight of 96 gives 0.25: color ramps to
            // opaque over the first 24 px, then stays solid. Fractions above 1 clamp.
            val transitionFraction = (gradientTransitionSize / gradientHeight)
                .coerceIn(0f, 1f)

            cachedShader = LinearGradient(
                0f, gradientTopY, 0f, viewHeight,
                intArrayOf(transparentColor, opaqueColor, opaqueColor),
                floatArrayOf(0f, transitionFraction, 1f),
                Shader.TileMode.CLAMP
            )
            cachedWidth = width
            cachedHeight = height
        }

        gradientPaint.shader = cachedShader
        canvas.drawRect(0f, gradientTopY, width.toFloat(), viewHeight, gradientPaint)
    }

    companion object {
        /**
         * In dp, converted to pixels once when the view is constructed.
         */
        private const val GRADIENT_TRANSITION_DP = 12f

        // Default (non-dark) colors
        private const val LIGHT_OPAQUE     = -1183500
        private const val LIGHT_TRANSPARENT =  15593716

        // Dark theme colors
        private const val DARK_OPAQUE      = -15527149
        private const val DARK_TRANSPARENT =  1250067
    }
}
