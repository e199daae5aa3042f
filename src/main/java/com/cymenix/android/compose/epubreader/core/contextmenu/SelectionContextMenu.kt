/*
 * Shows a floating context menu beside a text selection. It filters the configured menu items
 * against the scraps the selection overlaps, then a custom Layout measures an arrow and a paged
 * menu box and places them below the selection, above it, or centred on screen when neither fits.
 * Selection rects are multiplied by the display density before they are compared with window pixel
 * sizes. When nothing can be shown (no rects, no items, an unmeasured window, or a selection
 * scrolled out of view), onBoundsChanged gets null and nothing is composed; otherwise it gets the
 * menu box's root bounds on each placement.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.core.extension.getDisplayDensity
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSelectionChange
import kotlin.math.roundToInt

/**
 * 선택 텍스트 기준으로 계산된 컨텍스트 메뉴의 폭/위치/화살표 위치를 조합하여 렌더링합니다.
 *
 * @param selectionChange 선택 범위/하이라이트/메모 정보를 포함합니다.
 * @param config 현재 뷰어 설정.
 * @param onItemClick 메뉴 아이템 클릭 시 선택 변경과 함께 전달됩니다.
 * @param onBoundsChanged 메뉴 좌표[IntRect]를 전달합니다. 렌더링할 수 없는 상태에서는 null입니다.
 */
@Composable
fun SelectionContextMenu(
  modifier: Modifier = Modifier,
  selectionChange: WebtoonEPubSelectionChange,
  config: EPubViewerConfig,
  containerColor: Color = config.color.contextMenuBackgroundColor,
  contentColor: Color = config.color.contextMenuForegroundColor,
  dividerColor: Color = config.color.contextMenuDividerColor,
  onItemClick: ((ContextMenuItemType, WebtoonEPubSelectionChange) -> Unit)? = null,
  onBoundsChanged: ((IntRect?) -> Unit)? = null,
) {
  val rects = selectionChange.rects
  // A null or empty rect list reports null, so the caller can drop bounds it stored from an
  // earlier selection.
  if (rects.isNullOrEmpty()) {
    onBoundsChanged?.invoke(null)
    return
  }

  val context = LocalContext.current
  val density = LocalDensity.current
  val windowInfo = LocalWindowInfo.current
  // Selection rects are scaled by this context-derived density rather than LocalDensity, and it is
  // remembered per context.
  val metricDensity = remember(context) { context.getDisplayDensity() }
  // The item list is recomputed only when the overlapped scraps or the configured items change.
  // Delete needs an overlap, Highlight needs none, and Memo is dropped when the memo count exceeds
  // the limit or two or more memo/highlight scraps overlap. For example, one memo and one
  // highlight give a total of 2, so only Delete and the untyped items remain.
  val filteredMenuItems = remember(selectionChange.overlappedScraps, config.contextMenuItems) {
    val overlappedScraps = selectionChange.overlappedScraps
    val hasOverlappedScraps = !overlappedScraps.isNullOrEmpty()
    val hasOverlappedMemo = overlappedScraps?.count { it.type == WebtoonEPubScrap.Type.MEMO } ?: 0
    val hasOverlappedHighlight = overlappedScraps?.count { it.type == WebtoonEPubScrap.Type.HIGHLIGHT } ?: 0
    val totalScrapCount = hasOverlappedMemo + hasOverlappedHighlight
    // The comparison is strict: with a limit of 3, three overlapping memos still allow Memo, but
    // four hide it.
    val hasOverMemoCount = hasOverlappedMemo > config.contextMenuMaxMemoCount
    config.contextMenuItems
      .filter { it.isVisible }
      .filter { contextMenuItem ->
        when (contextMenuItem.type) {
          ContextMenuItemType.Delete -> hasOverlappedScraps
          ContextMenuItemType.Highlight -> !hasOverlappedScraps
          ContextMenuItemType.Memo -> {
            !hasOverMemoCount && totalScrapCount < 2
          }

          else -> true
        }
      }.sortedBy { it.order }
  }
  if (filteredMenuItems.isEmpty()) {
    onBoundsChanged?.invoke(null)
    return
  }

  val windowWidthPx = windowInfo.containerSize.width
  val windowHeightPx = windowInfo.containerSize.height
  // The container size can be zero before the window is measured, so no menu is placed against it.
  if (windowWidthPx <= 0 || windowHeightPx <= 0) {
    onBoundsChanged?.invoke(null)
    return
  }

  // Only the scroll layout can report the selection as off screen; other layouts fall through.
  if (
    isSelectionOffScreen(
      layout = config.layout,
      rects = rects,
      metricDensity = metricDensity,
      viewportHeightPx = windowHeightPx,
    )
  ) {
    onBoundsChanged?.invoke(null)
    return
  }

  val margin = 16.dp
  val arrowOverlapInset = 8.dp
  val marginPx = with(density) { margin.toPx().toInt() }
  val arrowOverlapInsetPx = with(density) { arrowOverlapInset.toPx().toInt() }
  val systemBarsBottomPx = WindowInsets.systemBars.getBottom(density)
  val screenWidthPx = windowWidthPx
  // The width is a ratio of the window width, truncated. For example, 1080 px × 0.8 gives 864 px.
  val menuWidthPx = (screenWidthPx * config.contextMenuWidthRatio).toInt()
  val menuWidthDp = with(density) { menuWidthPx.toDp() }
  val menuShape = RoundedCornerShape(8.dp)

  // The measure block looks up its two children by the "arrow" and "content" ids, so these ids
  // must match those lookups.
  Layout(
    modifier = modifier,
    content = {
      ContextMenuArrow(
        tint = containerColor,
        modifier = Modifier.layoutId("arrow"),
      )
      Box(
        modifier = Modifier
          .layoutId("content")
          .defaultMinSize(minWidth = menuWidthDp)
          .background(containerColor, menuShape)
          .clip(menuShape)
          .clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = {},
          )
          .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInRoot()
            // The bounds are reported again each time the box is repositioned and are rounded to
            // whole pixels.
            onBoundsChanged?.invoke(
              IntRect(
                left = bounds.left.roundToInt(),
                top = bounds.top.roundToInt(),
                right = bounds.right.roundToInt(),
                bottom = bounds.bottom.roundToInt(),
              ),
            )
          },
      ) {
        PagedMenuLayout(
          items = filteredMenuItems,
          maxWidth = menuWidthDp,
          tint = contentColor,
          dividerColor = dividerColor,
        ) { menuItem ->
          onItemClick?.invoke(menuItem.type, selectionChange)
        }
      }
    },
  ) { measurables, constraints ->
    val arrowMeasurable = measurables.first { it.layoutId == "arrow" }
    val contentMeasurable = measurables.first { it.layoutId == "content" }
    val arrowPlaceable = arrowMeasurable.measure(constraints)
    // An unbounded parent height falls back to the window height, so the below and above checks
    // always have a finite limit.
    val maxHeight = if (constraints.maxHeight == Constraints.Infinity) {
      windowHeightPx
    } else {
      constraints.maxHeight
    }.coerceAtLeast(0)
    // The width is capped at the menu width and never exceeds the screen. defaultMinSize still
    // asks for the full menu width.
    val contentConstraints = constraints.copy(
      minWidth = 0,
      maxWidth = menuWidthPx.coerceIn(0, screenWidthPx),
      minHeight = 0,
      maxHeight = maxHeight,
    )
    val contentPlaceable = contentMeasurable.measure(contentConstraints)

    val arrowWidth = arrowPlaceable.width
    val arrowHeight = arrowPlaceable.height
    val contentWidth = contentPlaceable.width
    val contentHeight = contentPlaceable.height
    val firstTopPx = (rects.first().top * metricDensity).toInt()
    val lastBottomPx = (rects.last().bottom * metricDensity).toInt()
    // The arrow overlaps the box by the inset, so the combined height counts that overlap only
    // once.
    val composedHeight = contentHeight + arrowHeight - arrowOverlapInsetPx
    val iconSizePx = 48.dp.toPx().toInt()
    // Below requires room for the selection bottom, two margins, the menu, a 48 dp reserve and the
    // bottom system bar. For example, 1500+48+300+48+144+126 = 2166 ≤ 2400 px fits.
    val canPlaceBelow = lastBottomPx + marginPx + composedHeight + marginPx + iconSizePx + systemBarsBottomPx <= maxHeight
    // Above is tried only when below fails, and it needs the menu plus two margins to fit over the
    // first rect's top.
    val shouldPlaceAbove = !canPlaceBelow && firstTopPx - marginPx - composedHeight - marginPx >= 0
    val canPlaceVertically = canPlaceBelow || shouldPlaceAbove
    // The first rect anchors the menu when it is placed above; the last rect anchors it in every
    // other case, including the centred fallback.
    val rect = if (shouldPlaceAbove) rects.first() else rects.last()
    val horizontalCenterPx = (((rect.left + rect.right) / 2f) * metricDensity).toInt()
    val minContentX = marginPx
    val maxContentX = (screenWidthPx - contentWidth - marginPx).coerceAtLeast(minContentX)
    // The box is centred on the anchor and then clamped between the margins. maxContentX is raised
    // to the minimum, so a box wider than the screen pins to the left margin.
    val contentX = (horizontalCenterPx - (contentWidth / 2)).coerceIn(minContentX, maxContentX)
    val contentY = when {
      canPlaceBelow -> marginPx + lastBottomPx + arrowHeight - arrowOverlapInsetPx
      shouldPlaceAbove -> firstTopPx - marginPx - contentHeight - arrowHeight + arrowOverlapInsetPx
      else -> (maxHeight - contentHeight) / 2
    }.coerceIn(marginPx, (maxHeight - contentHeight - marginPx - systemBarsBottomPx).coerceAtLeast(marginPx))
    // The arrow follows the anchor's centre but is kept inset from the box's edges. The coerced
    // upper bound keeps the range valid when the box is narrow.
    val arrowX = (horizontalCenterPx - (arrowWidth / 2)).coerceIn(contentX + arrowOverlapInsetPx, (contentX + contentWidth - arrowOverlapInsetPx - arrowWidth).coerceAtLeast(contentX + arrowOverlapInsetPx))
    // This is also computed for the centred fallback, where the arrow is never placed.
    val arrowY = if (canPlaceBelow) contentY - arrowHeight else contentY + contentHeight

    // The layout reports zero size, and both children are drawn at offsets computed from window
    // pixel values.
    layout(0, 0) {
      contentPlaceable.place(contentX, contentY)
      if (canPlaceVertically) {
        // Above the selection the arrow is rotated 180° and sits under the box; below it is
        // unrotated and sits over the box.
        arrowPlaceable.placeWithLayer(arrowX, arrowY) {
          rotationZ = if (shouldPlaceAbove) 180f else 0f
        }
      }
    }
  }
}

/**
 * Returns true only in the scroll layout, when the selection lies wholly above the viewport or
 * wholly at or below its bottom. Empty rects or a non-positive density or height return false, so
 * the menu is still attempted.
 */
@VisibleForTesting
internal fun isSelectionOffScreen(
  layout: WebtoonEPubLayout,
  rects: List<WebtoonEPubSelectionChange.SelectionRect>,
  metricDensity: Float,
  viewportHeightPx: Int,
): Boolean {
  if (layout != WebtoonEPubLayout.SCROLL) {
    return false
  }
  if (rects.isEmpty()) {
    return false
  }
  if (metricDensity <= 0f || viewportHeightPx <= 0) {
    return false
  }
  val firstTopPx = rects.first().top * metricDensity
  val lastBottomPx = rects.last().bottom * metricDensity
  // The first rect's top and the last rect's bottom are taken as the selection's extent. For
  // example, with density 2, a last bottom of -10 gives -20 ≤ 0, which counts as off screen.
  return lastBottomPx <= 0f || firstTopPx >= viewportHeightPx
}
