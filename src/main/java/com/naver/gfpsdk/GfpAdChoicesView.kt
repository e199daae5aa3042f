package com.naver.gfpsdk

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleableRes
import androidx.core.content.res.getResourceIdOrThrow

/**
 * A custom FrameLayout that displays ad choices drawable resources based on the device's dark mode settings.
 *
 * This view takes into account XML declarations for light and dark mode drawable resources used to represent 'Ad Choices' functionality in advertising.
 * The main role of this view is to provide these drawable resources to other components.
 *
 * By default, this view does not display any content. It is up to the application to utilize the `getAdChoicesDrawableResId` method
 * to fetch and apply the appropriate drawable resource to other views based on the current dark mode state. Other views that use this view to display
 * ad choices iamge are able to set the click listener to provide the user with an opportunity to interact.
 */
class GfpAdChoicesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The drawable resource identifier for the 'Ad Choices' icon to be used in light mode.
     *
     * This value is set from the XML layout file using the attribute `gfp__ad__ad_choices_drawable_light`.
     */
    private var lightDrawableResId: Int?

    /**
     * The drawable resource identifier for the 'Ad Choices' icon to be used in dark mode.
     *
     * This value is set from the XML layout file using the attribute `gfp__ad__ad_choices_drawable_dark`.
     */
    private var darkDrawableResId: Int?

    init {
        // Passes 0 for both default style attribute and style resource, so the defStyleAttr given
        // to the constructor does not affect these two attributes.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GfpAdChoicesView, 0, 0)
        lightDrawableResId = typedArray.readDrawableResId(R.styleable.GfpAdChoicesView_gfp__ad__ad_choices_drawable_light)
        darkDrawableResId = typedArray.readDrawableResId(R.styleable.GfpAdChoicesView_gfp__ad__ad_choices_drawable_dark)
        // Recycled only after both reads; the TypedArray must not be touched afterwards.
        typedArray.recycle()
    }

    private fun TypedArray.readDrawableResId(@StyleableRes index: Int): Int? {
        // Any exception from the read becomes null. An absent or unusable attribute therefore
        // leaves the resource id null instead of failing inflation.
        return runCatching { getResourceIdOrThrow(index) }.getOrNull()
    }

    /**
     * Retrieves the drawable resource identifier for the 'Ad Choices' icon based on the device's dark mode setting.
     *
     * @param isDarkMode A Boolean parameter indicating whether the device is currently in dark mode.
     * @return The drawable resource identifier for the 'Ad Choices' icon, adjusted for the given dark mode setting.
     */
    internal fun getAdChoicesDrawableResId(isDarkMode: Boolean): Int? {
        // Null when the attribute for the requested mode was not set. There is no fallback to the
        // other mode's drawable.
        return if (isDarkMode) darkDrawableResId else lightDrawableResId
    }
}
