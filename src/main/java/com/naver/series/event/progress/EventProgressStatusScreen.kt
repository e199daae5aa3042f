/*
 * Draws an event's progress screen in Jetpack Compose: a fixed toolbar over a lazy list that holds
 * a header, the progress steps joined by connector lines, an optional expandable purchase history
 * and a footer. EventProgressStatusContent maps a UI state onto the screen and shows it only for a
 * successful load. The screen keeps one piece of local state, whether the history is expanded, and
 * takes everything else as plain values from its caller. EventProgressStatusItem draws one step,
 * and its lines are switched on by the position that the screen works out for it.
 */
package com.naver.series.event.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.domain.model.common.StyledTextSpan
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.safeDrawingPaddingWithoutTop
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.event.EventParticipationProgress.EventContentsPurchaseHistory
import com.naver.series.domain.model.event.EventParticipationProgress.EventProgress
import com.naver.series.domain.model.event.EventParticipationProgress.ProgressType
import com.naver.series.event.R
import com.naver.series.extension.kotlin.formatDateTime
import com.naver.series.extension.kotlin.seoulZone

/**
 * Stateless apart from the expansion flag, so the whole layout follows from the arguments; the
 * back action is forwarded as is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventProgressStatusScreen(
    eventProgressStatusList: List<EventProgress>,
    eventProgressDetailList: List<EventContentsPurchaseHistory>,
    eventProgressDetailListHeaderVisible: Boolean,
    eventEndDateString: String,
    eventCurrentProgress: String,
    eventProgressType: ProgressType,
    footerMessages: List<StyledTextSpan>,
    eventNo: Long,
    onClickNavigation: () -> Unit
) {
    // The toolbar sits outside the LazyColumn, so it stays put while the list below it scrolls.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SeriesToolbar(
            properties = SeriesToolbarProperties(
                title = ToolbarTitleProperties(text = stringResource(R.string.event_progress_status_toolbar_title)),
                navigation = ToolbarNavigationProperties(onClick = { onClickNavigation() })
            )
        )

        // Whether the detail list is expanded; reset when eventNo changes
        var isExpanded by rememberSaveable(eventNo) {
            // rememberSaveable keeps the flag across configuration changes; the eventNo key throws
            // it away when another event is shown, so each event opens collapsed.
            mutableStateOf(false)
        }

        // Insets padding from safeDrawingPaddingWithoutTop is applied after the background, so the
        // b09 colour also fills the padded area.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .background(color = localSeriesColor.current.b09)
                .padding(safeDrawingPaddingWithoutTop()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { EventProgressStatusListItemHeader(eventEndDateString, eventCurrentProgress, eventProgressType) }

            item { Spacer(modifier = Modifier.height(20.dp)) }

            // Each step needs its position so that its connector lines meet those of its
            // neighbours.
            itemsIndexed(eventProgressStatusList) { index, it ->
                val showTopConnectedLineView = eventProgressStatusList.size > 1 && index != 0
                // Lines appear only between steps. With 3 steps, index 0 gets only a bottom line,
                // index 1 gets both and index 2 gets only a top line. A single step gets neither,
                // and an empty list adds no rows.
                val showBottomConnectedLineView = eventProgressStatusList.size > 1 && index != eventProgressStatusList.lastIndex
                EventProgressStatusItem(
                    text = it.progressText,
                    subText = it.subText,
                    showTopConnectedLineView = showTopConnectedLineView,
                    showBottomConnectedLineView = showBottomConnectedLineView,
                    isChecked = it.complete,
                    rewardText = it.rewardText
                )
            }

            item { Spacer(modifier = Modifier.height(8.dp)) }

            if (eventProgressDetailListHeaderVisible) {
                // The header toggles isExpanded and is passed enabled = false when there is no
                // history, though it is still shown.
                item { EventProgressDetailListItemHeader(
                    onClick = { isExpanded = !isExpanded },
                    expanded = isExpanded,
                    enabled = eventProgressDetailList.isNotEmpty(),
                ) }
            }

            // Rows need both the visibility flag and expansion, so a saved isExpanded of true
            // shows nothing while the header is hidden.
            if (eventProgressDetailListHeaderVisible && isExpanded) {
                items(eventProgressDetailList) {
                    // Volume number and unit name are joined with no separator, e.g. volumeNo 3
                    // with unit "vol" gives "3vol".
                    val replaceString = "${it.volumeNo}${it.volumeUnitName}"
                    // The format string receives the use date formatted in the Seoul zone, the
                    // joined volume text and a lend or buy label. Any useType other than LEND gets
                    // the buy label.
                    EventProgressDetailListItem(
                        thumbnail = it.originalThumbnailUrl,
                        contentsTitle = it.title,
                        volumeInfo = stringResource(
                            R.string.event_progress_detail_list_item_volume_info_format,
                            it.useDate.formatDateTime(seoulZone),
                            replaceString,
                            stringResource(if (it.useType == UseType.LEND) R.string.lend else R.string.buy)
                        ),
                        purchaseMethod = it.purchaseTypeDescription
                    )
                }
            }


            // The footer is always the last row, whatever the other lists hold.
            item { EventProgressStatusListItemFooter(footerMessages) }
        }
    }
}

/**
 * With empty lists, a hidden detail header and empty strings, the preview shows only the toolbar,
 * list header, spacers and an empty footer.
 */
@Preview
@Composable
private fun PreviewExample() {
    EventProgressStatusScreen(
        eventProgressStatusList = emptyList(),
        eventProgressDetailList = emptyList(),
        eventProgressDetailListHeaderVisible = false,
        eventEndDateString = "",
        eventCurrentProgress = "",
        eventProgressType = ProgressType.values().first(),
        footerMessages = emptyList(),
        eventNo = 0L,
        onClickNavigation = {}
    )
}

/**
 * The activity's content: the progress screen for a loaded state; nothing is drawn while loading or
 * after an error.
 */
@Composable
internal fun EventProgressStatusContent(
    uiState: EventProgressStatusUiState,
    onBackClick: () -> Unit,
) {
    // The when covers all three states. Loading and Error return Unit, so the activity stays blank
    // until a Success arrives.
    when (uiState) {
        is EventProgressStatusUiState.Success -> EventProgressStatusScreen(
            eventProgressStatusList = uiState.progressList,
            eventProgressDetailList = uiState.eventProgressDetailList,
            eventProgressDetailListHeaderVisible = uiState.eventProgressDetailListHeaderVisibility,
            eventEndDateString = uiState.eventEndDateString,
            eventCurrentProgress = uiState.currentProgressText,
            eventProgressType = uiState.progressType,
            footerMessages = uiState.noticeList,
            eventNo = uiState.eventNo,
            onClickNavigation = onBackClick,
        )

        EventProgressStatusUiState.Loading,
        is EventProgressStatusUiState.Error -> Unit
    }
}

/**
 * One step of the progress list: the step text with its sub text and reward, a check when the step
 * is complete, and the connecting lines to the neighbouring steps.
 */
@Composable
internal fun EventProgressStatusItem(
    text: String,
    subText: String,
    showTopConnectedLineView: Boolean,
    showBottomConnectedLineView: Boolean,
    isChecked: Boolean,
    rewardText: List<StyledTextSpan>,
) {
    // The palette is read once and shared by the indicator and the texts.
    val colors = localSeriesColor.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Indicator column: top line, status glyph, bottom line. A hidden line is painted b09, the
        // list background, so it vanishes but still keeps the glyph at the same height.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The Spacer has no width of its own; the 1dp horizontal padding gives it 2dp, and
            // because background comes before padding, the colour fills that 2dp strip.
            Spacer(
                modifier = Modifier
                    .height(12.dp)
                    .background(if (showTopConnectedLineView) colors.l02 else colors.b09)
                    .padding(horizontal = 1.dp),
            )
            // Complete steps get the check glyph in t16; all others get the circle glyph in t03.
            SeriesText(
                text = if (isChecked) "\u2713" else "\u25CB",
                color = if (isChecked) colors.t16 else colors.t03,
            )
            Spacer(
                modifier = Modifier
                    .height(12.dp)
                    .background(if (showBottomConnectedLineView) colors.l02 else colors.b09)
                    .padding(horizontal = 1.dp),
            )
        }
        // Text column: the main text in t01, the sub text in t03, then the reward spans with their
        // own styling.
        Column(modifier = Modifier.padding(start = 12.dp)) {
            SeriesText(text = text, color = colors.t01)
            SeriesText(text = subText, color = colors.t03)
            SeriesStyledText(spans = rewardText)
        }
    }
}
