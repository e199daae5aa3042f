/*
 * Lets View-based layouts show the carousel composable by reusing the composeView inherited from
 * SeriesBasicCarouselView. The three constructors only forward to the superclass.
 */
package com.naver.series.feature.home.recommend.carousel.view.oldi2i

import android.content.Context
import android.util.AttributeSet

import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselView

class SeriesOldI2IBasicCarouselView : SeriesBasicCarouselView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun update(
        isRefusal: Boolean,
        properties: SeriesBasicCarouselProperties,
        onUndoClick: () -> Unit,
    ) {
        // Each update call replaces the composed content with one built from the new arguments.
        composeView.setContent {
            SeriesOldI2IBasicCarousel(isRefusal, properties, onUndoClick)
        }
    }
}
