/*
 * Shows a centered placeholder image over a background color, both chosen from dark or light
 * resources depending on the resolved theme. The frame takes the size its parent offers, while the
 * image is always sized to a fixed dp size.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.DimensionUtils
import com.naver.ads.util.ViewSizeUtil
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.ThemeResolver
import gi.ColorRes
import gi.DrawableRes
import mi.CompatView

@SuppressLint("ViewConstructor")
class PlaceHolderImageView(
    context: Context,
    resolvedTheme: ResolvedTheme
) : FrameLayout(context), CompatView {

    private val placeHolder: ImageView

    init {
        placeHolder = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        addView(placeHolder)
        // The theme is resolved once at construction, so a later theme change does not update the
        // colors or the image.
        if (ThemeResolver.isDarkTheme(resolvedTheme, context)) {
            setBackgroundColor(getColorCompat(ColorRes.gfp__ad__placeholder_image_background_dark))
            placeHolder.setImageResource(DrawableRes.gfp__ad__placeholder_image_dark)
        } else {
            setBackgroundColor(getColorCompat(ColorRes.gfp__ad__placeholder_image_background_light))
            placeHolder.setImageResource(DrawableRes.gfp__ad__placeholder_image_light)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are read and the measure modes are ignored, so the frame measures to
        // whatever size each spec carries, even under AT_MOST or UNSPECIFIED.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The image gets a fixed 22 by 20 dp size no matter how large the frame is, and the CENTER
        // gravity keeps it in the middle.
        ViewSizeUtil.setSize(
            placeHolder,
            DimensionUtils.dpToPx(context, PLACE_HOLDER_BASE_WIDTH_IN_DP),
            DimensionUtils.dpToPx(context, PLACE_HOLDER_BASE_HEIGHT_IN_DP)
        )
        // The children are measured before the frame's own size is set, so the image has a
        // measured size when layout runs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    companion object {
        private const val PLACE_HOLDER_BASE_WIDTH_IN_DP = 22f
        private const val PLACE_HOLDER_BASE_HEIGHT_IN_DP = 20f
    }
}
