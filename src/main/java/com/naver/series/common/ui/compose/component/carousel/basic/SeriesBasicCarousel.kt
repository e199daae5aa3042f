/*
 * Renders a horizontal carousel of caller-supplied cards, with optional top and bottom
 * decorations, an optional header and an optional trailing "more" card. Two remembered values link
 * measuring to layout. The row's measured width goes into carouselSize, which buildCarouselItems
 * uses to work out the card width. The tallest height seen so far goes into carouselHeight, which
 * sets the row's minimum height. A controller installed into the carousel properties lets outside
 * code scroll the row through the shared LazyListState.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.toDisplayText
import com.naver.series.common.ui.compose.extension.intToDp
import kotlinx.coroutines.launch

@Composable
fun SeriesBasicCarousel(
    modifier: Modifier = Modifier,
    data: SeriesBasicCarouselProperties,
    itemModifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState()
) {
    // Scope tied to this composable, used by the controller to start scrolls from outside
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val screenConfig = LocalConfiguration.current
    // smallestScreenWidthDp is the smaller of the screen's two sides, so padding and item widths
    // derived from it stay the same across rotation.
    val width = screenConfig.smallestScreenWidthDp.dp
    val horizontalPadding = data.carouselProperties.getHorizontalPadding(width)
    // Starts at the full screen width so the first pass can already size items; the measured row
    // width replaces it on the first size change.
    val carouselSize = remember { mutableStateOf(screenConfig.screenWidthDp.dp) }
    // Starts at zero, which sets no minimum until the row has been measured once.
    val carouselHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Runs again whenever the override changes; null, zero or negative values leave the scroll
    // position as it is.
    LaunchedEffect(data.carouselProperties.spanCountOverride) {
        val count = data.carouselProperties.spanCountOverride
        if (count != null && count > 0) {
            state.scrollToItem(count)
        }
    }

    // Keyed on Unit, so the controller is assigned once when this enters composition. scrollTo
    // only launches a coroutine, so it returns before the scroll has happened.
    LaunchedEffect(Unit) {
        data.carouselProperties.controller = object : CarouselProperties.Controller {
            override fun scrollTo(index: Int) {
                coroutineScope.launch {
                    state.scrollToItem(index)
                }
            }

            override fun getItemCount(): Int {
                return state.firstVisibleItemIndex
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        data.decoration.top?.invoke()
        data.headerState?.let {
            SeriesHeader(
                state = it,
                contentPadding = PaddingValues(horizontal = horizontalPadding + 4.dp)
            )
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = carouselHeight.value)
                .onSizeChanged { onCarouselRemeasured(carouselSize, density, carouselHeight, it) },
            state = state,
            content = { buildCarouselItems(carouselSize, data, width, horizontalPadding, itemModifier, this) }
        )
        data.decoration.bottom?.invoke()
    }
}

private fun onCarouselRemeasured(
    carouselSize: MutableState<Dp>,
    density: Density,
    carouselHeight: MutableState<Dp>,
    it: IntSize
) {
    carouselSize.value = it.width.intToDp(density)
    // Height only grows: a measure of 180 after a recorded 200 keeps 200.
    carouselHeight.value = it.height.intToDp(density).coerceAtLeast(carouselHeight.value)
}

private fun buildCarouselItems(
    carouselSize: MutableState<Dp>,
    data: SeriesBasicCarouselProperties,
    width: Dp,
    horizontalPadding: Dp,
    itemModifier: Modifier,
    it: LazyListScope
) {
    // 좌측 padding (start padding): horizontalPadding + 4.dp 에서 4.dp 뺌
    it.item { Spacer(modifier = Modifier.width(horizontalPadding)) }
    // While the width is zero, only the two edge spacers are emitted.
    if (carouselSize.value != 0.dp) {
        val itemSize = data.carouselProperties.calculateItemWidth(width, carouselSize.value)
        val items = data.totalItem
        it.items(items) { itemIndex ->
            // Each card is the caller's composable for that index, in a box of the computed width.
            Box(
                modifier = Modifier
                    .width(itemSize)
                    .padding(horizontal = 4.dp) // 캐러셀 아이템 별 좌우 패딩 4.dp씩 추가
                    .then(itemModifier),
            ) {
                data.getItem(itemIndex)
            }
        }
        // The more card is 8.dp narrower than itemSize, which matches the width left inside a card
        // after its 4.dp side paddings. Its label is the header's leading text, or an empty string
        // when there is no header.
        val moreItem = data.carouselProperties.endMoreItem
        if (moreItem != null) {
            it.item {
                endMoreItem(
                    itemSize - 8.dp,
                    data.headerState?.leading?.toDisplayText() ?: "",
                    moreItem.onClick,
                )
            }
        }
    }
    // Trailing spacer matching the leading one, so the last card ends at the same inset as the
    // first begins.
    it.item { Spacer(modifier = Modifier.width(horizontalPadding)) }
}
