/*
 * Renders a two-page card carousel with a floating header that holds a page counter and an AI
 * summary label. The summary tooltip's visibility is not stored here; it is only requested through
 * onSummaryTooltipVisibleChange. DeepExplorationCompactPager owns the pager state and turns its
 * scroll position into a 0–1 progress value. That value blends the header colours, fades the
 * summary label and is handed to actionsContent. hasVisibleCopy decides per page whether the
 * summary label applies, and effects forward scroll and settled-page changes to the caller,
 * closing the tooltip when the page moves.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.tooltip.SeriesFloatingTooltipAnchor
import com.naver.series.common.ui.compose.extension.consumeNestedScroll
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun DeepExplorationCompactPager(
    uiState: RecommendFeedItemUiState.DeepExplorationNewUiState,
    currentPage: Int,
    isLargeScreen: Boolean,
    horizontalPadding: Dp,
    cardShape: RoundedCornerShape,
    seriesColor: SeriesColor,
    firstCardContent: @Composable () -> Unit,
    secondCardContent: @Composable () -> Unit,
    actionsContent: @Composable BoxScope.(Float) -> Unit,
    onSummaryTooltipVisibleChange: (Boolean) -> Unit,
    onScrollInProgressChanged: (Boolean) -> Unit,
    onSettledPageChanged: (Int) -> Unit,
) {
    // The page count is fixed at 2, so the starting page is clamped to 0..1: a currentPage of 5
    // opens on page 1, and -1 opens on page 0.
    val pagerState = rememberPagerState(
        initialPage = currentPage.coerceIn(minimumValue = 0, maximumValue = 1),
        pageCount = { 2 },
    )
    val currentSlot = pagerState.currentPage
    // This is the distance in pages from page 0, made positive and clamped. It reads 0 on the
    // first page, 1 on the second and 0.5 halfway through a swipe, and it never leaves 0..1.
    val pageProgress = abs(pagerState.getOffsetDistanceInPages(page = 0)).coerceIn(0f, 1f)
    // Both blended colours feed the summary label: this one becomes its icon colour and the
    // divider colour becomes its text colour.
    val pageNumberColor = lerp(seriesColor.p02, seriesColor.b22, pageProgress)
    val pageDividerColor = lerp(seriesColor.t07, seriesColor.t04, pageProgress)
    val summaryFirstVisible = uiState.hasVisibleCopy(isLargeScreen = false, currentPage = 0)
    val summarySecondVisible = uiState.hasVisibleCopy(isLargeScreen = false, currentPage = 1)
    // The alpha follows which pages have AI copy. If only page 0 has it, alpha is 1 - progress, so
    // 0.5 mid-swipe; if both have it, alpha stays 1; if neither has it, alpha is 0 and the label
    // is removed.
    val summaryAlpha =
        lerp(start = summaryFirstVisible.toFloat(), stop = summarySecondVisible.toFloat(), fraction = pageProgress)
    // Unlike the alpha, this flag follows pagerState.currentPage, so it flips at one discrete
    // point during a swipe rather than blending.
    val copyVisible = uiState.hasVisibleCopy(isLargeScreen = false, currentPage = currentSlot)
    // rememberUpdatedState lets the long-running effects keyed on pagerState call the latest
    // lambdas without being restarted when the callers pass new ones.
    val currentOnScrollInProgressChanged by rememberUpdatedState(onScrollInProgressChanged)
    val currentOnSettledPageChanged by rememberUpdatedState(onSettledPageChanged)
    val currentOnSummaryTooltipVisibleChange by rememberUpdatedState(onSummaryTooltipVisibleChange)
    // While the pager is scrolling, clicks are disabled and the tooltip is withheld. The tooltip
    // is only requested on large screens, and only when the current page has AI copy.
    val summaryState = SummaryLabelState(
        visible = summaryAlpha > 0f,
        alpha = summaryAlpha,
        enabled = copyVisible && !pagerState.isScrollInProgress,
        tooltipVisible = isLargeScreen && copyVisible && !pagerState.isScrollInProgress,
        iconColor = pageNumberColor,
        textColor = pageDividerColor,
    )

    // Keyed on copyVisible, so on the first composition and whenever the current page loses its AI
    // copy, the caller is told to close the tooltip.
    LaunchedEffect(copyVisible) {
        if (!copyVisible) {
            currentOnSummaryTooltipVisibleChange(false)
        }
    }
    LaunchedEffect(pagerState) {
        launch {
            // Index 0 is the initial value. It is still forwarded to onScrollInProgressChanged,
            // but it never closes the tooltip; only a later scroll start does.
            snapshotFlow { pagerState.isScrollInProgress }.collectIndexed { index, isScrolling ->
                if (index > 0 && isScrolling) {
                    currentOnSummaryTooltipVisibleChange(false)
                }
                currentOnScrollInProgressChanged(isScrolling)
            }
        }
        launch {
            // Skip the initial page; only report later changes.
            snapshotFlow { pagerState.settledPage }.drop(1).collect { pageIndex ->
                currentOnSummaryTooltipVisibleChange(false)
                // The tooltip is closed before the new settled page is reported.
                currentOnSettledPageChanged(pageIndex)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(cardShape)
            .border(1.dp, seriesColor.l02, cardShape),
    ) {
        // Page 0 shows the first card and every other index shows the second, which with two pages
        // means only page 1.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().consumeNestedScroll()) { page ->
            if (page == 0) {
                firstCardContent()
            } else {
                secondCardContent()
            }
        }
        // The header counts from 1, so slot 0 shows as 1/2.
        DeepExplorationFloatingHeader(
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
            currentPage = currentSlot + 1,
            pageCount = 2,
            summaryLabelState = summaryState,
            primaryColor = seriesColor.p02,
            secondaryColor = seriesColor.l05,
            pageLabelBackground = seriesColor.b33,
            onSummaryClick = {
                currentOnSummaryTooltipVisibleChange(!isLargeScreen)
            },
            onTooltipDismiss = {
                currentOnSummaryTooltipVisibleChange(false)
            },
        )
        // Actions get the same clamped progress as the header, 0 on the first page and 1 on the
        // second.
        actionsContent(pageProgress)
    }
}

/**
 * Turns a visibility flag into a lerp endpoint.
 */
private fun Boolean.toFloat(): Float = if (this) 1f else 0f

fun RecommendFeedItemUiState.DeepExplorationNewUiState.hasVisibleCopy(
    isLargeScreen: Boolean,
    currentPage: Int,
): Boolean {
    // Only the first two sub-copies count; this local shadows the property inside this function.
    val subCopies = subCopies.take(2)
    // In large-screen mode, AI copy anywhere on either page counts. Otherwise page 0 checks the
    // head copy and any other index checks the sub-copies. The compact pager always passes false
    // here.
    return if (isLargeScreen) {
        headCopy.aiGenerated || subCopies.any { it.aiGenerated }
    } else if (currentPage == 0) {
        headCopy.aiGenerated
    } else {
        subCopies.any { it.aiGenerated }
    }
}

@Composable
private fun DeepExplorationFloatingHeader(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pageCount: Int,
    summaryLabelState: SummaryLabelState,
    primaryColor: Color,
    secondaryColor: Color,
    pageLabelBackground: Color,
    onSummaryClick: () -> Unit,
    onTooltipDismiss: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is left out of composition when its alpha is 0, rather than being drawn fully
        // transparent.
        if (summaryLabelState.visible) {
            SeriesFloatingTooltipAnchor(
                text = stringResource(R.string.deep_exploration_summary_tooltip),
                isVisible = summaryLabelState.tooltipVisible,
                onDismissRequest = onTooltipDismiss,
            ) {
                DeepExplorationSummaryLabel(
                    modifier = Modifier.alpha(summaryLabelState.alpha),
                    enabled = summaryLabelState.enabled,
                    iconColor = summaryLabelState.iconColor,
                    textColor = summaryLabelState.textColor,
                    onClick = onSummaryClick,
                )
            }
        }
        // The weighted spacer pushes the page label to the end of the row whether or not the
        // summary label is present.
        Spacer(modifier = Modifier.weight(1f))
        DeepExplorationPageLabel(
            currentPage = currentPage,
            pageCount = pageCount,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            backgroundColor = pageLabelBackground,
        )
    }
}

@Composable
private fun DeepExplorationPageLabel(
    currentPage: Int,
    pageCount: Int,
    primaryColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
) {
    // Builds a label such as 2/2. The numbers use primaryColor, while the slash takes
    // secondaryColor and the weight of CAPTION_11_400.
    val label = buildAnnotatedString {
        withStyle(SpanStyle(color = primaryColor)) {
            append(currentPage.toString())
        }
        withStyle(
            SpanStyle(
                color = secondaryColor,
                fontWeight = SeriesTextAppearance.CAPTION_11_400.fontWeight,
            ),
        ) {
            append("/")
        }
        withStyle(SpanStyle(color = primaryColor)) {
            append(pageCount.toString())
        }
    }

    // The 99.dp corner radius makes the background a pill, with a minimum size of 32 by 20 dp.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(99.dp))
            .background(backgroundColor)
            .defaultMinSize(minWidth = 32.dp, minHeight = 20.dp)
            .padding(horizontal = 6.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // primaryColor is the base colour; the spans above set each segment's colour on top of it.
        SeriesText(
            text = label,
            color = primaryColor,
            appearance = SeriesTextAppearance.CAPTION_11_500,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DeepExplorationSummaryLabel(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    iconColor: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    // When disabled, no click modifier is attached, so taps never reach onClick.
    Row(
        modifier = if (enabled) {
            modifier.onThrottleClicked { onClick() }
        } else {
            modifier
        },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with iconColor, which the pager blends between pages alongside the
        // text colour.
        Image(
            painter = painterResource(R.drawable.ic_ai),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(iconColor),
        )
        SeriesText(
            text = stringResource(R.string.deep_exploration_summary_label),
            color = textColor,
            appearance = SeriesTextAppearance.CAPTION_11_500,
        )
    }
}
