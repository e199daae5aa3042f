/*
 * Lays out a horizontal context menu that splits its items into pages that fit a maximum width,
 * and lets the user move between pages with arrow buttons or horizontal drags. buildPageInfo
 * measures each label, layoutPages packs the resulting widths into pages while reserving room for
 * arrows, and computeItemOffsets gives each item's pixel position so that each page maps to a
 * scroll target. PagedMenuLayout remembers that PageInfo, holds the current page index in a
 * MutableIntState and the pixel scroll position in an Animatable, and draws every item in one
 * clipped row shifted left by that offset. Page changes set the index first and then animate the
 * offset, so the arrows and the menu width follow the target page while the slide runs.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cymenix.android.compose.epubreader.R

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.sign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress(
    "CyclomaticComplexMethod",
    "LongMethod",
    "LongParameterList",
    "kotlin:S107",
        "MissingDispatcherConfiguration",
        "NestedBlockDepth",
)
/**
 * Draws nothing when there are no items, because that gives no pages. Otherwise the menu is
 * MenuHeight tall, and its width is the current page's computed width, capped at maxWidth.
 */
@Composable
fun PagedMenuLayout(
    items: List<ContextMenuItemConfig>,
    maxWidth: Dp,
    tint: Color,
    dividerColor: Color,
    onItemClick: (ContextMenuItemConfig) -> Unit,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    // The pages are rebuilt only when items, maxWidth or density change. Label measuring is the
    // costly step, so it does not rerun on each recomposition.
    val pageInfo =
        remember(items, maxWidth, density) {
            buildPageInfo(items, maxWidth, density, textMeasurer)
        }

    // Returning here also guards the first() fallback on pageWidths below, which would throw on an
    // empty list.
    if (pageInfo.pages.isEmpty()) return

    val scope = rememberCoroutineScope()
    val currentPage = remember { mutableIntStateOf(0) }
    val lastIndex = pageInfo.pages.lastIndex
    // This is the pixel offset of the inner row. 0 shows the first item, and the values in
    // pageScrollTargetsPx are the positions it settles on.
    val scrollOffset = remember { Animatable(0f) }
    // maxOffset is the start of the last page, not the end of the row, so a drag can go no further
    // than the last page's first item. For example, targets [0, 120, 250] give 250.
    val maxOffset = pageInfo.pageScrollTargetsPx.lastOrNull()?.toFloat() ?: 0f

    // 페이지 정보가 바뀌면 현재 페이지를 범위 안으로 보정하고 스크롤 위치를 맞춤
    LaunchedEffect(pageInfo) {
        // A new PageInfo may have fewer pages. For example, page 3 with lastIndex 1 becomes 1, and
        // the offset jumps to that page's target without animating.
        val validPage = clampPage(currentPage.getCurrentPage(), lastIndex)
        currentPage.setCurrentPage(validPage)
        scrollOffset.snapTo(pageInfo.pageScrollTargetsPx.getOrElse(validPage) { 0 }.toFloat())
    }

    // The effect above runs after composition, so on the first pass with a new PageInfo the stored
    // index can be out of range. getOrElse then falls back to the first page's width.
    val collapsedWidth = pageInfo.pageWidths
        .getOrElse(currentPage.getCurrentPage()) { pageInfo.pageWidths.first() }
        .coerceAtMost(maxWidth)

    Row(
        modifier = Modifier
            .width(collapsedWidth)
            .height(MenuHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // 이전 화살표 (고정)
        if (pageInfo.pages.size > 1 && currentPage.getCurrentPage() > 0) {
            Icon(
                painter = painterResource(R.drawable.epub_ic_contextmenu_more02_dark),
                contentDescription = "Prev",
                modifier = Modifier
                    .clickable(onClick = {
                        currentPage.navigateToPage(
                            lastIndex,
                            scope,
                            scrollOffset,
                            pageInfo,
                            currentPage.getCurrentPage() - 1,
                        )
                    })
                    .padding(horizontal = ArrowPadding),
                tint = tint,
            )
            VerticalDivider(
                color = dividerColor,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 10.dp),
            )
        }

        // 메뉴 아이템 영역
        Box(
            modifier = Modifier
                .weight(1f)
                .clipToBounds()
                .pointerInput(pageInfo, lastIndex) {
                    // Drag end compares the offset against this value to learn how far the drag
                    // moved it, and in which direction.
                    var dragStartOffset = 0f
                    // A gesture moves at most one page. If the offset changed by more than
                    // DragThreshold pixels, the page steps by the sign of that change. For
                    // example, dragging 40 px left raises the offset by 40 and moves to the next
                    // page. Smaller drags settle back on the current page.
                    detectHorizontalDragGestures(
                        onDragStart = { dragStartOffset = scrollOffset.value },
                        onDragEnd = {
                            val dragDelta = scrollOffset.value - dragStartOffset
                            val target = if (abs(dragDelta) > DragThreshold) {
                                (currentPage.getCurrentPage() + sign(dragDelta).toInt()).coerceIn(0, lastIndex)
                            } else {
                                currentPage.getCurrentPage()
                            }
                            currentPage.setCurrentPage(target)
                            scope.launch {
                                scrollOffset.animateTo(
                                    targetValue = pageInfo.pageScrollTargetsPx.getOrElse(target) { 0 }.toFloat(),
                                    animationSpec = spring(
                                        dampingRatio = Spring.DampingRatioNoBouncy,
                                        stiffness = Spring.StiffnessMedium,
                                    ),
                                )
                            }
                        },
                        onDragCancel = {
                            scope.launch {
                                // A cancelled drag keeps the page index and returns to that page's
                                // target with the default spring.
                                scrollOffset.animateTo(
                                    targetValue = pageInfo.pageScrollTargetsPx
                                        .getOrElse(currentPage.getCurrentPage()) { 0 }
                                        .toFloat(),
                                )
                            }
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            scope.launch {
                                // A leftward drag has a negative dragAmount, so subtracting it
                                // raises the offset and moves the content left. The clamp keeps
                                // the offset between the first and last page starts.
                                val newOffset = (scrollOffset.value - dragAmount).coerceIn(0f, maxOffset)
                                scrollOffset.snapTo(newOffset)
                            }
                        },
                    )
                },
            contentAlignment = Alignment.CenterStart,
        ) {
            // The row is measured with unbounded width so every item keeps its natural width. It
            // is then placed shifted left by the offset inside the clipped Box. The offset is read
            // at placement time, so each animation frame moves the row.
            Row(
                modifier = Modifier.layout { measurable, constraints ->
                    // 무한대 너비로 측정하되, 부모의 높이(Height) 정보는 유지
                    val infiniteConstraints = constraints.copy(maxWidth = Constraints.Infinity)
                    val placeable = measurable.measure(infiniteConstraints)

                    // 레이아웃의 실제 크기는 부모의 maxWidth를 따르게 함
                    layout(constraints.maxWidth, placeable.height) {
                        // 현재 애니메이션 오프셋만큼 왼쪽으로 이동시킴
                        placeable.placeRelative(x = -scrollOffset.value.roundToInt(), y = 0)
                    }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 마지막 페이지를 제외한 각 페이지의 마지막 아이템 인덱스
                val pageItemEndIndexes = remember(pageInfo) {
                    // For pages of sizes [3, 2, 4] this gives {2, 4}. The last page is dropped
                    // because its final item has no neighbour to separate.
                    buildSet {
                        var count = 0
                        pageInfo.pages.dropLast(1).forEach { pageItems ->
                            count += pageItems.size
                            add(count - 1)
                        }
                    }
                }
                // Every item is composed, not only those on the current page. The Box clip hides
                // the rest, which lets the offset slide smoothly between pages.
                items.forEachIndexed { index, item ->
                    ContextMenuItemView(
                        config = item,
                        tint = tint,
                        onClick = { onItemClick(item) },
                    )
                    if (index < items.lastIndex) {
                        // At a page boundary, a blank Spacer of DividerWidth replaces the line.
                        // This keeps the positions from computeItemOffsets valid, since they count
                        // one DividerWidth between every pair of items, while no line shows at the
                        // page edge.
                        if (index in pageItemEndIndexes) {
                            Spacer(modifier = Modifier.width(DividerWidth))
                        } else {
                            VerticalDivider(
                                color = dividerColor,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(vertical = 10.dp),
                            )
                        }
                    }
                }
            }
        }

        // 다음 화살표 (고정)
        if (pageInfo.pages.size > 1 && currentPage.getCurrentPage() < lastIndex) {
            // Shown on every page except the last. The divider plus the arrow make up the
            // ArrowSpace reserved for a following page.
            VerticalDivider(
                color = dividerColor,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 10.dp),
            )
            Icon(
                painter = painterResource(R.drawable.epub_ic_contextmenu_more01_dark),
                contentDescription = "Next",
                modifier = Modifier
                    .clickable(onClick = {
                        currentPage.navigateToPage(
                            lastIndex,
                            scope,
                            scrollOffset,
                            pageInfo,
                            currentPage.getCurrentPage() + 1,
                        )
                    })
                    .padding(horizontal = ArrowPadding),
                tint = tint,
            )
        }
    }
}

// region ─── 페이지 상태 / 이동 ─────────────────────

private fun MutableIntState.getCurrentPage(): Int = intValue

private fun MutableIntState.setCurrentPage(page: Int) {
    intValue = page
}

/**
 * Clamps the target first. When the clamped page equals the current one (for example, Next on the
 * last page), nothing changes and no animation starts. Otherwise it slides with the same
 * no-bounce, medium-stiffness spring used at drag end.
 */
private fun MutableIntState.navigateToPage(
    lastIndex: Int,
    scope: CoroutineScope,
    scrollOffset: Animatable<Float, AnimationVector1D>,
    pageInfo: PageInfo,
    targetPage: Int,
) {
    val next = clampPage(targetPage, lastIndex)
    if (next != getCurrentPage()) {
        setCurrentPage(next)
        scope.launch {
            scrollOffset.animateTo(
                targetValue = pageInfo.pageScrollTargetsPx.getOrElse(next) { 0 }.toFloat(),
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium,
                ),
            )
        }
    }
}

// endregion

// ─── 구분선 ───────────────────────────────────────────────────────────────────

@Composable
private fun VerticalDivider(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(1.dp)
            .background(color),
    )
}

/**
 * pages, pageWidths and pageScrollTargetsPx share one index per page. pageWidths include arrow
 * space. Scroll targets are the pixel position of each page's first item within the full row.
 */
data class PageInfo(
    val pages: List<List<ContextMenuItemConfig>>,
    val pageWidths: List<Dp>,
    val pageScrollTargetsPx: List<Int>,
)

/**
 * pageItemIndexes index into the item-width list. pageContentWidths cover items and dividers only.
 * pageWidths add the arrows actually shown on each page.
 */
data class PageLayoutSpec(
    val pageItemIndexes: List<List<Int>>,
    val pageContentWidths: List<Dp>,
    val pageWidths: List<Dp>,
)

/**
 * Returns each item's left edge in pixels, adding one divider width between neighbours. Each width
 * is rounded separately, so at density 1, widths 60, 80 and 70 dp give 0, 61 and 142.
 */
internal fun computeItemOffsets(
    itemWidths: List<Dp>,
    density: Density,
): IntArray {
    val dividerWPx = with(density) { DividerWidth.roundToPx() }
    val wPxList = itemWidths.map { with(density) { it.roundToPx() } }
    val offsets = IntArray(itemWidths.size)
    var x = 0
    for (i in wPxList.indices) {
        offsets[i] = x
        x += wPxList[i]
        if (i < wPxList.lastIndex) x += dividerWPx
    }
    return offsets
}

internal fun buildPageInfo(
    items: List<ContextMenuItemConfig>,
    maxWidth: Dp,
    density: Density,
    textMeasurer: TextMeasurer,
): PageInfo {
    // Width is the label measured at 12sp, converted to dp and raised to at least
    // DefaultTextWidthDp, plus 32 dp. For example, a 50 px label at density 2 is 25 dp, raised to
    // 36, giving 68 dp.
    val itemWidths = items.map { item ->
        val textStyle = TextStyle(fontSize = 12.sp)
        val result = textMeasurer.measure(item.label, textStyle)
        with(density) {
            (ceil(result.size.width.toFloat()).toDp().coerceAtLeast(DefaultTextWidthDp.dp) + 32.dp)
        }
    }
    // Pages are planned in dp, but scroll targets come from the pixel offsets, so both use the
    // same itemWidths.
    val spec = layoutPages(itemWidths, maxWidth)
    val itemOffsets = computeItemOffsets(itemWidths, density)

    return PageInfo(
        pages = spec.pageItemIndexes.map { pageItems ->
            pageItems.map { index -> items[index] }
        },
        pageWidths = spec.pageWidths,
        pageScrollTargetsPx = spec.pageItemIndexes.map { pageItems ->
            val firstItemIndex = pageItems.firstOrNull() ?: 0
            itemOffsets.getOrElse(firstItemIndex) { 0 }
        },
    )
}

/**
 * Measured in pixels of offset change between drag start and drag end.
 */
private const val DragThreshold = 10f
private const val DefaultTextWidthDp = 36

private val ArrowPadding: Dp = 8.dp
private val ArrowIconSize: Dp = 12.dp
private val DividerWidth: Dp = 1.dp
/**
 * 12 + 8 × 2 = 28 dp for an arrow button; with its divider, ArrowSpace is 29 dp.
 */
private val ArrowButtonWidth: Dp = ArrowIconSize + ArrowPadding * 2
private val ArrowSpace: Dp = ArrowButtonWidth + DividerWidth
private val MenuHeight: Dp = 34.dp

/**
 * Packs items in order into pages without reordering them, closing a page as soon as the next item
 * plus the arrows would exceed maxWidth.
 */
internal fun layoutPages(
    itemWidths: List<Dp>,
    maxWidth: Dp,
): PageLayoutSpec {
    val pageItemIndexes = mutableListOf<List<Int>>()
    val pageContentWidths = mutableListOf<Dp>()
    var currentPageItems = mutableListOf<Int>()
    var currentPageWidth = 0.dp
    itemWidths.forEachIndexed { index, width ->
        val hasItemsOnCurrentPage = currentPageItems.isNotEmpty()
        val hasPreviousPage = pageItemIndexes.isNotEmpty()
        // While packing, the next arrow is reserved whenever any item follows, whether or not a
        // later page will exist. The final pageWidths below recompute arrows from the real page
        // count.
        val hasNextPage = index < itemWidths.lastIndex
        val pageArrowsWidth = arrowsWidth(
            hasPreviousPage = hasPreviousPage,
            hasNextPage = hasNextPage,
            arrowSpace = ArrowSpace,
        )
        val nextPageContentWidth = currentPageWidth +
            (if (hasItemsOnCurrentPage) DividerWidth else 0.dp) +
            width
        // A page is closed only if it already holds an item, so an item wider than maxWidth still
        // gets a page of its own, wider than maxWidth. For example, with maxWidth 200, content 150
        // and a 60 dp item: 150 + 1 + 60 + 29 = 240, which closes the page.
        if (hasItemsOnCurrentPage && nextPageContentWidth + pageArrowsWidth > maxWidth) {
            pageItemIndexes.add(currentPageItems)
            pageContentWidths.add(currentPageWidth)
            currentPageItems = mutableListOf()
            currentPageWidth = 0.dp
        }
        // A divider is counted only before the second and later items, so a freshly started page
        // begins at the item's own width.
        currentPageWidth += if (currentPageItems.isEmpty()) {
            0.dp
        } else {
            DividerWidth
        }
        currentPageItems.add(index)
        currentPageWidth += width
    }
    if (currentPageItems.isNotEmpty()) {
        pageItemIndexes.add(currentPageItems)
        pageContentWidths.add(currentPageWidth)
    }
    val lastIndex = pageItemIndexes.lastIndex
    // Each page adds 29 dp for each arrow it shows. The first page gets the next arrow, middle
    // pages get both, the last page gets the previous arrow, and a single page gets none.
    val pageWidths = pageContentWidths.mapIndexed { pageIndex, width ->
        width + arrowsWidth(
            hasPreviousPage = pageIndex > 0,
            hasNextPage = pageIndex < lastIndex,
            arrowSpace = ArrowSpace,
        )
    }
    return PageLayoutSpec(
        pageItemIndexes = pageItemIndexes,
        pageContentWidths = pageContentWidths,
        pageWidths = pageWidths,
    )
}

/**
 * coerceAtLeast(0) turns a lastIndex of -1 (no pages) into the range 0..0, because coerceIn throws
 * when its maximum is below its minimum.
 */
internal fun clampPage(
    currentPage: Int,
    lastIndex: Int,
): Int = currentPage.coerceIn(0, lastIndex.coerceAtLeast(0))

/**
 * Adds one arrowSpace per arrow shown, so with both arrows and ArrowSpace the result is 58 dp.
 */
internal fun arrowsWidth(
    hasPreviousPage: Boolean,
    hasNextPage: Boolean,
    arrowSpace: Dp,
): Dp = arrowSpace * ((if (hasPreviousPage) 1 else 0) + (if (hasNextPage) 1 else 0))
