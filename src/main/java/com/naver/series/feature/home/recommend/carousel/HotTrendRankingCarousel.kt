/*
 * Shows a header above a horizontally scrolling row of ranking items whose widths come from the
 * shared carousel properties, the smallest screen width and the row's measured width. The row
 * reports its size back into remembered state, which sets the item width and a minimum height that
 * never shrinks, so a recomposition follows each size change. On first composition a controller is
 * installed on the carousel properties so outside code can scroll this row's list state.
 * Fixed-width spacers supply the start and end padding, and an optional trailing "more" item
 * follows the ranking items.
 */
package com.naver.series.feature.home.recommend.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.carousel.basic.CarouselProperties
import com.naver.series.common.ui.compose.component.carousel.basic.endMoreItem
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.toDisplayText
import com.naver.series.common.ui.compose.extension.intToDp
import com.naver.series.feature.home.ranking.compose.RankingContentsItem
import com.naver.series.resource.R

import kotlinx.coroutines.launch

@Composable
fun HotTrendRankingCarousel(
    data: HotTrendRankingProperties,
    state: LazyListState = rememberLazyListState()
) {

    // Scrolls launched through this scope are cancelled when the carousel leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    // Padding and item width use the smallest screen width, so they keep the same value when the
    // device is rotated.
    val screenWidth = configuration.smallestScreenWidthDp.dp

    val horizontalPadding = data.carouselProperties.getHorizontalPadding(screenWidth)
    // Starts at the full screen width so items can be laid out before the first measurement
    // arrives.
    var carouselContentWidth by remember { mutableStateOf(configuration.screenWidthDp.dp) }

    // minimum height of the carousel; it only grows, so the row keeps its tallest measured height
    var spacerHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Keyed on the override value, so it runs again whenever that value changes, and it scrolls
    // only for values above zero.
    LaunchedEffect(data.carouselProperties.spanCountOverride) {
        data.carouselProperties.spanCountOverride?.let { index ->
            if (index > 0) {
                state.scrollToItem(index)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Assigned once; scrollTo starts a coroutine, so callers can scroll from ordinary,
        // non-suspending code.
        data.carouselProperties.controller = object : CarouselProperties.Controller {

            override fun scrollTo(index: Int) {
                coroutineScope.launch { state.scrollToItem(index) }
            }

            override fun getItemCount(): Int = state.firstVisibleItemIndex

        }
    }

    Column {

        Spacer(Modifier.height(dimensionResource(R.dimen.recommend_margin_top_default)))

        // The extra 4dp matches the inner padding of each item, so the header text lines up with
        // the item content that follows the start spacer.
        SeriesHeader(
            data.header, contentPadding = PaddingValues(horizontal = 4.dp + horizontalPadding)
        )

        // onSizeChanged writes state that this same composable reads, so each new size causes a
        // recomposition with the recalculated item width.
        LazyRow(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = spacerHeight)
                .onSizeChanged { size ->

                    carouselContentWidth = size.width.intToDp(density)
                    // For example, a measured height of 180dp followed by 160dp keeps the minimum
                    // at 180dp.
                    spacerHeight = size.height.intToDp(density).coerceAtLeast(spacerHeight)
                }) {

            // carousel start padding
            item { Spacer(modifier = Modifier.width(horizontalPadding)) }

            // A row measured at zero width shows only the two padding spacers.
            if (carouselContentWidth != 0.dp) {

                val itemWidth = data.carouselProperties.calculateItemWidth(
                    smallestWidthDp = screenWidth, parentWidth = carouselContentWidth
                )

                // items
                items(data.totalItem) { index ->
                    RankingContentsItem(
                        modifier = Modifier
                            .width(itemWidth)
                            .padding(horizontal = 4.dp),
                        item = data.itemProvider(index )
                    )
                }

                // end more item
                if (data.carouselProperties.endMoreItem != null) {
                    item {
                        // The padding is applied inside each item's width, so with a 120dp item
                        // width the ranking content is 112dp wide, and this item is given the same
                        // 112dp.
                        endMoreItem(
                            itemWidth = itemWidth - 8.dp,
                            title = data.header.leading.toDisplayText(),
                            onClick = data.carouselProperties.endMoreItem?.onClick
                        )
                    }
                }
            }

            // carousel end padding
            item { Spacer(modifier = Modifier.width(horizontalPadding)) }

        }
    }
}
