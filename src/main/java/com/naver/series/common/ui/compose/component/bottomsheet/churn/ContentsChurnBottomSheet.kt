/*
 * Shows a modal bottom sheet that recommends other contents, and picks one of two layouts from the
 * UI state. On its first composition a one-shot effect marks the sheet as shown and reports the
 * view time through the properties. Each layout is wrapped in an impression tracker that logs the
 * sheet. Each tap handler logs a click, reports the CTA, then opens the viewer or the contents
 * home before closing the sheet. A private mapper at the end turns a recommendation into the item
 * model used by the two-item layout.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.bottomsheet.ConfirmBottomSheetContent
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.domain.model.recommend.ContentsChurn

/**
 * Holds no data of its own beyond the shown flag and the sheet state; every action goes out
 * through properties. For Hidden the sheet frame is still composed around an empty box, and the
 * view-time effect still runs.
 */
@ExperimentalMaterial3Api
@Composable
fun ContentsChurnBottomSheet(
    uiState: ContentsChurnBottomSheetUiState,
    properties: ContentsChurnBottomSheetProperties,
) {
    // Read once per composition and captured by the click handlers and impression callbacks below.
    val logger: ClientLogger = clientLoggerLocal.current

    // Saved across recreation so the view time is updated only once
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so it runs again each time the composable re-enters composition. The saved
    // flag checked on the next line, not the key, is what stops updateViewTime from firing again
    // after recreation.
    LaunchedEffect(Unit) {
        if (!showSheet) {
            // The flag is set before updateViewTime is called. Apart from this check it controls
            // nothing, since the sheet is composed whatever its value.
            showSheet = true
            properties.updateViewTime()
        }
    }

    // Sheet height depends on the layout variant
    val sheetHeight = when (uiState) {
        is ContentsChurnBottomSheetUiState.SwitchOnly -> 316.dp + 24.dp
        else -> 316.dp + 36.dp
    }

    // Both a dismiss request and the close action call properties.onDismiss(). maxHeight works out
    // to 316 + 24 = 340.dp for SwitchOnly and 316 + 36 = 352.dp for every other state, Hidden
    // included.
    SeriesModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { properties.onDismiss() },
        showDragHandle = false,
        onClose = { properties.onDismiss() },
        maxHeight = sheetHeight,
    ) {
        // Centers the chosen layout across the full sheet width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            when (uiState) {
                is ContentsChurnBottomSheetUiState.SwitchOnly -> {
                    // Local shorthands; the title, CTA label, selectType and firstVolume come from
                    // info, while the ids, thumbnail and log list come from its contents.
                    val info = uiState.recommendInfo
                    val contents = info.contents

                    // Steps run in a fixed order: log the click, report the CTA, open the viewer,
                    // dismiss. When firstVolume is null, the viewer step is skipped,
                    // but the sheet still dismisses.
                    val onSwitchInfoClick: () -> Unit = {
                        logger.onClick(
                            areaName = "POPUP_PASS_TRANSFER_ONLY",
                            elementName = "ITEM",
                            integrationLogList = contents.integrationLogList,
                        )
                        properties.onClickCta(info.selectType, contents.contentsNo)
                        info.firstVolume?.let { firstVolume ->
                            properties.startViewer(
                                contents.serviceType,
                                contents.contentsNo,
                                firstVolume.volumeNo,
                                firstVolume.free,
                                firstVolume.displayVolumeName,
                            )
                        }
                        properties.onDismiss()
                    }

                    // The sheet impression sends the uiState's own integrationLogList. Clicks send
                    // the recommended contents' list instead, so both events use the same area
                    // name but carry different log data.
                    SeriesGlobalImpressionTrack(
                        key = uiState,
                        onImpression = {
                            logger.onImpression(
                                areaName = "POPUP_PASS_TRANSFER_ONLY",
                                elementName = "SHEET",
                                integrationLogList = uiState.integrationLogList,
                            )
                        },
                    ) {
                        // The confirm button and the content card both call the same handler, so
                        // either tap gives the same logging, viewer launch and dismissal.
                        ConfirmBottomSheetContent(
                            buttonText = info.cta,
                            onConfirm = { onSwitchInfoClick() },
                        ) {
                            // The heading and description come from the UI state, and the content
                            // title and thumbnail come from the recommendation.
                            ContentsChurnBottomSheetContent(
                                properties = ContentsChurnBottomSheetContentProperties(
                                    title = uiState.title,
                                    description = uiState.description,
                                    contentTitle = info.title,
                                    thumbnailProperties = SeriesThumbnailProperties(
                                        url = contents.thumbnail,
                                    ),
                                    integrationLogList = contents.integrationLogList,
                                    onClick = { onSwitchInfoClick() },
                                ),
                            )
                        }
                    }
                }

                is ContentsChurnBottomSheetUiState.RemindWithSwitch -> {
                    // Both are recommendations of the same type, which is why each can go through
                    // toRemindItem below.
                    val switchInfo = uiState.switch
                    val remindInfo = uiState.remind

                    // Same sequence as the SwitchOnly handler but logged under
                    // POPUP_PASS_TRANSFER. A null firstVolume skips only the viewer launch;
                    // logging, the CTA report and dismissal still happen.
                    val onSwitchClick: () -> Unit = {
                        logger.onClick(
                            areaName = "POPUP_PASS_TRANSFER",
                            elementName = "ITEM",
                            integrationLogList = switchInfo.contents.integrationLogList,
                        )
                        properties.onClickCta(switchInfo.selectType, switchInfo.contents.contentsNo)
                        switchInfo.firstVolume?.let { firstVolume ->
                            properties.startViewer(
                                switchInfo.contents.serviceType,
                                switchInfo.contents.contentsNo,
                                firstVolume.volumeNo,
                                firstVolume.free,
                                firstVolume.displayVolumeName,
                            )
                        }
                        properties.onDismiss()
                    }

                    // The remind item opens the contents home from contentsNo alone, so it needs no
                    // firstVolume. Every handler in both branches ends in properties.onDismiss().
                    val onRemindClick: () -> Unit = {
                        logger.onClick(
                            areaName = "POPUP_PASS_TRANSFER",
                            elementName = "ITEM",
                            integrationLogList = remindInfo.contents.integrationLogList,
                        )
                        properties.onClickCta(remindInfo.selectType, remindInfo.contents.contentsNo)
                        properties.onClickContentsHome(remindInfo.contents.contentsNo)
                        properties.onDismiss()
                    }

                    // Logged under a different area name from the single-item layout, so the two
                    // layouts can be told apart in impressions as well as clicks.
                    SeriesGlobalImpressionTrack(
                        key = uiState,
                        onImpression = {
                            logger.onImpression(
                                areaName = "POPUP_PASS_TRANSFER",
                                elementName = "SHEET",
                                integrationLogList = uiState.integrationLogList,
                            )
                        },
                    ) {
                        // With the button hidden, the only ways to act are the two item taps or
                        // closing the sheet.
                        ConfirmBottomSheetContent(
                            showButton = false,
                        ) {
                            // Both items go through the same mapper, while each gets its own
                            // handler, so a tap on one item reports that item's selectType and
                            // contentsNo.
                            RemindWithSwitchContent(
                                properties = RemindWithSwitchContentProperties(
                                    title = uiState.title,
                                    switch = switchInfo.toRemindItem(),
                                    remind = remindInfo.toRemindItem(),
                                    onClickSwitch = onSwitchClick,
                                    onClickRemind = onRemindClick,
                                ),
                            )
                            // Leaves 10.dp of space below the two items inside the sheet content.
                            Spacer(modifier = Modifier.size(10.dp))
                        }
                    }
                }

                // Hidden 상태에서는 아무것도 렌더링하지 않음
                ContentsChurnBottomSheetUiState.Hidden -> { /* no-op */ }
            }
        }
    }
}

/**
 * Maps a recommendation to an item of [RemindWithSwitchContent].
 */
private fun ContentsChurn.RecommendInfo.toRemindItem():
        RemindWithSwitchContentProperties.Item {
    // Copies the title, description and CTA label from the recommendation and the thumbnail URL
    // and log list from its contents. selectType and firstVolume are left out, so the handlers
    // read them from the recommendation they capture.
    return RemindWithSwitchContentProperties.Item(
        title = this.title,
        description = this.description,
        thumbnailProperties = SeriesThumbnailProperties(
            url = this.contents.thumbnail,
        ),
        cta = this.cta,
        integrationLogList = this.contents.integrationLogList,
    )
}
