/*
 * Hosts the Compose carousel inside a view-based layout. Assigning properties renders
 * SeriesBasicCarousel with them, and scrollToItem later uses the controller inside those same
 * properties.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.component.SeriesNestedScrollableLayout

open class SeriesBasicCarouselView : SeriesNestedScrollableLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A non-null value replaces the shown content. Null only clears the field, so the last
     * carousel stays on screen while scrollToItem stops doing anything.
     */
    open var properties: SeriesBasicCarouselProperties? = null
        set(value) {
            if (value != null) {
                setContents {
                    SeriesBasicCarousel(data = value)
                }
            }
            field = value
        }

    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    fun scrollToItem(index: Int) {
        // This does nothing when no properties are set or they carry no controller.
        properties?.carouselProperties?.controller?.scrollTo(index)
    }
}
