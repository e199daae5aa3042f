/*
 * Holds the inputs for one basic carousel: an optional header state, an item count with a
 * composable factory called by index, carousel settings, and the content drawn above and below it.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.header.SeriesHeaderState

data class SeriesBasicCarouselProperties(
    val headerState: SeriesHeaderState? = null,
    val totalItem: Int,
    val getItem: @Composable (index: Int) -> Unit,
    val carouselProperties: CarouselProperties = CarouselProperties(),
    val decoration: Decoration = Decoration()
) {
    /**
     * By default a 24dp spacer goes above the carousel and nothing goes below. Passing null for
     * top removes that space.
     */
    data class Decoration(
        val top: (@Composable () -> Unit)? = {
            Spacer(Modifier.height(24.dp))
        },
        val bottom: (@Composable () -> Unit)? = null
    )
}
