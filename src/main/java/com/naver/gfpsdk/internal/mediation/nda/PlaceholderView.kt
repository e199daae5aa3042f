/*
 * Draws a placeholder with a theme-dependent background color, an optional centered image, and a
 * height that can follow an aspect ratio. The constructor fixes the color and image once. Each
 * onMeasure then derives the height from the width spec and the stored ratio, and sizes the image
 * either by view width or by fixed dp. updateAspectRatio swaps the ratio and triggers a new
 * layout.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.Placeholder
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.isDarkTheme
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class PlaceholderView(
    private val context: Context,
    private val resolvedTheme: ResolvedTheme,
    private val placeholder: Placeholder = Placeholder.defaultPlaceholder,
    aspectRatio: Float? = null,
) : FrameLayout(context),
    ViewExtensions {

    private var centerImage: ImageView? = null
    /**
     * Width divided by height, as used by resolveRatioHeight; null means the height simply follows
     * the spec size.
     */
    private var aspectRatio = normalizeAspectRatio(aspectRatio)

    init {
        setBackground()
        setImage()
    }

    private fun resolveMeasuredHeight(
        width: Int,
        heightMeasureSpec: Int,
    ): Int {
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val ratio = aspectRatio ?: return heightSize

        // A zero width gives no usable ratio height, so the spec size is kept.
        if (width <= 0) return heightSize

        val ratioHeight = resolveRatioHeight(width, ratio) ?: return heightSize
        // Example: width 300 and ratio 1.5 give 200. UNSPECIFIED returns 200, AT_MOST 150 returns
        // 150, and EXACTLY keeps the spec size.
        return when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.UNSPECIFIED -> ratioHeight
            View.MeasureSpec.AT_MOST -> ratioHeight.coerceAtMost(heightSize)
            else -> heightSize
        }
    }

    private fun resolveRatioHeight(width: Int, ratio: Float): Int? {
        val height = width / ratio
        // Heights that cannot fit an Int are rejected so the spec size is used instead.
        if (height.isInfinite() || height.isNaN() || height > MAX_RATIO_HEIGHT) return null
        // At least 1 px, so a very wide ratio such as width 1 at ratio 4 still measures 1 instead
        // of 0.
        return height.roundToInt().coerceAtLeast(1)
    }

    private fun setBackground() {
        val defaultBackgroundColor = placeholder.background.defaultColor
        val darkBackgroundColor = placeholder.background.darkColor

        // The dark color is used only when the theme is dark and a dark color exists; otherwise
        // the default applies.
        if (resolvedTheme.isDarkTheme(context) && darkBackgroundColor != null) {
            setBackgroundColor(darkBackgroundColor)
        } else {
            setBackgroundColor(defaultBackgroundColor)
        }
    }

    private fun setImage() {
        placeholder.image?.let { image ->
            val defaultImageResId = image.defaultResId
            val darkImageResId = image.darkResId
            val imageView = ImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                )
                if (resolvedTheme.isDarkTheme(context) && darkImageResId != null) {
                    setImageResource(darkImageResId)
                } else {
                    setImageResource(defaultImageResId)
                }
            }
            // Kept so onMeasure can size the image; it stays null without a placeholder image, and
            // image sizing is then skipped.
            centerImage = imageView
            addView(imageView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveMeasuredHeight(width, heightMeasureSpec)
        val image = placeholder.image
        val size = image?.size

        if (size is Placeholder.Image.Size.Flexible) {
            centerImage?.let { imageView ->
                val viewWidthDp = pixelsToDpAsFloatCompat(width)
                // Larger views get a larger centered image
                val sizeDp = if (viewWidthDp >= LARGE_VIEW_THRESHOLD_DP) 100f else 84f
                val sizePx = DeviceUtils.dpToPixels(context, sizeDp)
                MeasureUtils.measureExactly(imageView, sizePx, sizePx)
            }
        } else if (size is Placeholder.Image.Size.Fixed) {
            centerImage?.let { imageView ->
                MeasureUtils.measureExactly(
                    imageView,
                    DeviceUtils.dpToPixels(context, size.width),
                    DeviceUtils.dpToPixels(context, size.height),
                )
            }
        }

        // The width is always the spec size, whatever its mode.
        setMeasuredDimension(width, height)
    }

    fun updateAspectRatio(aspectRatio: Float?) {
        val normalized = normalizeAspectRatio(aspectRatio)
        // Comparing normalized values skips a layout pass when the effective ratio is unchanged.
        if (this.aspectRatio == normalized) return
        this.aspectRatio = normalized
        requestLayout()
    }

    companion object {
        private const val LARGE_VIEW_THRESHOLD_DP = 220f
        private val MAX_RATIO_HEIGHT = Int.MAX_VALUE.toFloat()

        private fun normalizeAspectRatio(aspectRatio: Float?): Float? {
            // Zero, negative, NaN and infinite ratios become null, which makes the height fall
            // back to the spec.
            return aspectRatio?.takeIf { it > 0f && it.isFinite() }
        }
    }
}
