package com.naver.series.event.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.naver.series.extension.kotlin.formatDateTimeInZone
import com.naver.series.extension.kotlin.seoulZone

@Composable
fun EventProgressStatusScreen(
    eventProgressStatusList: List<EventProgress>,
    eventProgressDetailList: List<EventContentsPurchaseHistory>,
    eventProgressDetailListHeaderVisible: Boolean,
    eventEndDateString: String,
    eventCurrentProgress: String,
    eventProgressType: ProgressType,
    footerMessages: List<String>,
    eventNo: Long,
    onClickNavigation: () -> Unit
) {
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
            mutableStateOf(false)
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .background(color = localSeriesColor.current.b09)
                .padding(safeDrawingPaddingWithoutTop()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header, spacers and footer are always emitted, even when the progress and detail
            // lists are empty.
            item { ListItemHeader(eventEndDateString, eventCurrentProgress, eventProgressType) }

            item { Spacer20() }

            itemsIndexed(eventProgressStatusList) { index, it ->
                val showTopConnectedLineView = eventProgressStatusList.size > 1 && index != eventProgressStatusList.lastIndex
                val showBottomConnectedLineView = eventProgressStatusList.size > 1 && index != 0
                EventProgressStatusItem(
                    text = it.progressText,
                    subText = it.subText,
                    showTopConnectedLineView = showTopConnectedLineView,
                    showBottomConnectedLineView = showBottomConnectedLineView,
                    isChecked = it.isComplete,
                    rewardText = it.rewardText
                )
            }

            item { Spacer8() }

            if (eventProgressDetailListHeaderVisible) {
                item { EventProgressDetailListItemHeader(
                    onClick = { isExpanded = !isExpanded },
                    expanded = isExpanded,
                    isDetailVisible = eventProgressDetailList.isNotEmpty(),
                ) }
            }

            // Detail rows need both flags. If the header is hidden, a saved expanded state has no
            // effect and nothing is listed.
            if (eventProgressDetailListHeaderVisible && isExpanded) {
                items(eventProgressDetailList) {
                    // The volume number and unit name are joined with no separator, e.g. volumeNo
                    // 3 and unit "vol" give "3vol".
                    val replaceString = "${it.volumeNo}${it.volumeUnitName}"
                    EventProgressDetailListItem(
                        imageUrl = it.originalThumbnailUrl,
                        contentsTitle = it.title,
                        volumeInfo = stringResource(
                            R.string.event_progress_detail_list_item_volume_info_format,
                            formatDateTimeInZone(it.useDate, seoulZone),
                            replaceString,
                            stringResource(if (it.useType == UseType.LEND) R.string.lend else R.string.buy)
                        ),
                        purchaseMethod = it.purchaseTypeDescription
                    )
                }
            }


            item { ListItemFooter(footerMessages) }
        }
    }
}

@Preview
@Composable
private fun PreviewExample() {
    // The preview takes every argument from successState and passes a no-op navigation callback.
    with(successState) {
        EventProgressStatusScreen(
            eventProgressStatusList = progressList,
            eventProgressDetailList = eventProgressDetailList,
            eventProgressDetailListHeaderVisible = isEventProgressDetailListHeaderVisible,
            eventEndDateString = eventEndDateString,
            eventCurrentProgress = currentProgressText,
            eventProgressType = progressType,
            footerMessages = noticeList,
            eventNo = eventNo,
            onClickNavigation = {}
        )
    }
}
