/*
 * Draws the empty state of the multi-purchase screen: a stack of headers over a cover image, with
 * bottom buttons pinned to the bottom edge. Vertical scroll gestures on the cover and on every
 * header go through one shared NestedScrollConnection. That connection slides the header column up
 * by at most the discount header's measured height and keeps the shift in scrollOffset. The
 * cover's top and bottom padding follow the header height plus that shift, so the cover moves up
 * as the headers slide away. Sizes come from onSizeChanged during layout, so before the first
 * layout the scroll range is zero.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesCover
import com.naver.series.common.ui.compose.extension.toLocalDensityDp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.discount.MultiPurchaseDiscountHeader
import com.naver.series.feature.purchase.multi.component.filter.MultiPurchaseVolumeFilterHeader
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseBottomButtons
import com.naver.series.feature.purchase.multi.component.stepper.MultiPurchaseStepperHeader

/**
 * The filter and stepper headers are always shown disabled, with a zero count and no-op stepper
 * actions. The nullable parameters are forwarded unchanged to the headers.
 */
@Composable
fun MultiPurchaseEmptyScreen(
    coverText: String,
    discountInfoList: MultiPurchaseDiscountInfoList? = null,
    isDiscountInfoExpand: Boolean? = null,
    onClickDiscountInfoList: (() -> Unit)? = null,
    showOnlyUnexpiredContents: State<Boolean>? = null,
    onClickShowOnlyUnexpiredContents: (() -> Unit)? = null,
    showOnlyRecentlyReadContents: State<Boolean>? = null,
    onClickShowOnlyRecentlyReadContents: (() -> Unit)? = null,
    volumeOrder: State<VolumeOrder>,
    toggleVolumeOrder: () -> Unit,
    bottomBar: @Composable RowScope.() -> Unit
) {
    val seriesColor = LocalSeriesColor.current
    // Height of the whole header column in pixels; it stays zero until the first layout pass.
    var headerSize by remember { mutableStateOf(IntSize.Zero) }
    // Height of the discount header only, which sets how far the headers can scroll off. While it
    // is zero, the clamp range is 0..0 and no scroll is consumed.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // Header shift in pixels, kept at or below 0. It is saveable so the position survives
    // recreation, while both sizes are measured again.
    var scrollOffset by rememberSaveable { mutableFloatStateOf(0f) }

    // Built once, it reads scrollOffset and contentSize through their state delegates, so it sees
    // current values without being rebuilt.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // Only the vertical part is used. Example: with a contentSize height of 300, an
                // offset of -250 and a delta of -100, the sum -350 is clamped to -300.
                val newOffset = (scrollOffset + delta).coerceIn(-contentSize.height.toFloat(), 0f)
                // In that example consumed is -50, and the other -50 is left for the scrollables
                // below. When the offset is pinned at either end, consumed is 0 and the whole
                // delta passes on.
                val consumed = newOffset - scrollOffset
                scrollOffset = newOffset
                return Offset(x = 0f, y = consumed)
            }
        }
    }

    Box(
        modifier = Modifier.background(
            color = seriesColor.b09,
        ),
        contentAlignment = Alignment.TopCenter
    ) {
        // 헤더 높이와 스크롤 오프셋만큼 커버 영역을 표시
        val contentOffset = (headerSize.height + scrollOffset).toLocalDensityDp()
        // The cover is skipped when the computed padding would be negative, because headerSize and
        // scrollOffset are updated separately.
        if (contentOffset >= 0.dp) {
            SeriesCover(
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                topPadding = contentOffset,
                bottomPadding = contentOffset,
                imageRes = R.drawable.img_character_page_empty,
                text = coverText
            )
        }

        // offset only moves where the column is drawn and leaves its measured size unchanged, so
        // headerSize stays the full unscrolled height.
        Column(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .offset { IntOffset(0, scrollOffset.toInt()) }
                .onSizeChanged { headerSize = it },
        ) {
            // 할인 정보 컴포넌트
            MultiPurchaseDiscountHeader(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .nestedScroll(nestedScrollConnection)
                    .onSizeChanged { contentSize = it },
                list = discountInfoList,
                isExpanded = isDiscountInfoExpand,
                onClick = onClickDiscountInfoList,
            )
            // 필터 컴포넌트
            MultiPurchaseVolumeFilterHeader(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .nestedScroll(nestedScrollConnection),
                enabled = false,
                volumeCount = 0,
                showExpired = showOnlyUnexpiredContents?.value,
                onShowExpiredClick = onClickShowOnlyUnexpiredContents,
                volumeOrder = volumeOrder.value,
                toggleVolumeOrder = toggleVolumeOrder,
                onRecentReadClick = onClickShowOnlyRecentlyReadContents,
                recentRead = showOnlyRecentlyReadContents?.value,
            )
            // 선택 수량 컴포넌트 (비활성)
            MultiPurchaseStepperHeader(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .nestedScroll(nestedScrollConnection),
                enabled = false,
                selectItemsByCount = {},
                selectAllItems = {},
                clearSelected = {}
            )
        }

        // Drawn last in the Box, so the buttons sit above the cover and the headers at the bottom
        // edge.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // 하단 버튼
            MultiPurchaseBottomButtons(
                bottomBar
            )
        }
    }
}
