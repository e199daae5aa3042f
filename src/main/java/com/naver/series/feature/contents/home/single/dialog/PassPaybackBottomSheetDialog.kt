/*
 * Shows a full-height modal bottom sheet that invites the user to join a pass payback event, built
 * from a properties object that supplies the texts, counts, log data and two callbacks. The outer
 * composable owns the sheet state and a saveable visibility flag. It logs an impression when the
 * content is tracked and gives Contents a handler that logs the click, animates the sheet closed
 * and calls actionParticipation. Contents only lays out the texts, image and button, and reports
 * taps through that handler. Other dismissals clear the flag and call onDismiss.
 */
package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.common.SeriesModalBottomSheet
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassPaybackBottomSheetDialog(
    properties: PassPaybackBottomSheetDialogProperties
) {
    // With skipPartiallyExpanded set, the sheet opens fully and moves straight between expanded
    // and hidden, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val clientLogger = LocalClientLogger.current

    // The flag starts true, so the sheet shows on first composition. rememberSaveable keeps it
    // across configuration changes, so a closed sheet does not come back. Nothing here sets it
    // back to true.
    var showDialog by rememberSaveable { mutableStateOf(true) }

    if (showDialog) {
        // On a dismiss request, the flag is cleared before onDismiss runs, so the sheet leaves the
        // composition.
        SeriesModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                showDialog = false
                properties.onDismiss()
            },
            showDragHandle = false,
            cornerRadius = 10.dp,
            maxHeight = 280.dp,
            content = {
                SeriesGlobalImpressionTrack(
                    key = properties,
                    onImpression = {
                        clientLogger.onImpression(
                            areaName = "POPUP_PASS_PAYBACK",
                            elementName = "ITEM",
                            integrationLogList = properties.integrationLogList
                        )
                    }
                ) {
                    // The button tap is logged with the same area and element names as the
                    // impression, so the two events can be matched.
                    Contents(properties = properties) {
                        clientLogger.onClick(
                            areaName = "POPUP_PASS_PAYBACK",
                            elementName = "ITEM",
                            integrationLogList = properties.integrationLogList
                        )
                        // Hide the sheet first, then remove it from the composition
                        coroutineScope.launch {
                            // hide() suspends until the hide animation ends. As a result, the flag
                            // is cleared only once the sheet is off screen. Clearing it first
                            // would drop the sheet without animating.
                            sheetState.hide()
                            showDialog = false
                        }
                        // This call sits outside the launched coroutine, so actionParticipation
                        // runs at once, before the hide animation has finished.
                        properties.actionParticipation()
                    }
                }
            },
        )
    }
}

/**
 * Contents draws a centred column of title, description, image and button, and only forwards
 * button taps to participateClicked.
 */
@Composable
private fun Contents(
    properties: PassPaybackBottomSheetDialogProperties,
    participateClicked: () -> Unit
) {
    val seriesColor = LocalSeriesColor.current
    // Side padding is 16dp or 24dp, as chosen by legacyGetBySW600dp.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = legacyGetBySW600dp(16.dp, 24.dp),
                top = 28.dp,
                end = legacyGetBySW600dp(16.dp, 24.dp),
                bottom = 8.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SeriesText(
            text = properties.title,
            appearance = SeriesTextAppearance.BODY1,
            color = seriesColor.t03 //title
        )

        Spacer(modifier = Modifier.height(10.dp))


        // The format arguments go in this order: the time limit in hours, then the required volume
        // count.
        SeriesText(
            text = stringResource(
                id = R.string.pass_payback_description1,
                properties.achievementTimeLimitHours,
                properties.requiredVolumeCount
            ),
            appearance = SeriesTextAppearance.H4,
            weight = FontWeight.Bold,
        )

        Row {
            // The pass-count text and the fixed text are separate composables, so a space is
            // appended to keep them apart. Only the first one takes the p03 colour.
            SeriesText(
                text = stringResource(
                    id = R.string.pass_payback_description2,
                    properties.passCount
                ) + " ",
                color = seriesColor.p03,
                appearance = SeriesTextAppearance.H4,
                weight = FontWeight.Bold,
            )

            SeriesText(
                text = stringResource(id = R.string.pass_payback_description3),
                appearance = SeriesTextAppearance.H4,
                weight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        SeriesImage(
            painter = painterResource(id = R.drawable.bottom_cookie),
            modifier = Modifier.size(104.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The row gives the button its p03 background and 4dp rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(color = seriesColor.p03),
            horizontalArrangement = Arrangement.Center,
        ) {
            val text = stringResource(id = R.string.pass_payback_participate)
            // clickable comes after defaultMinSize and before wrapContentSize. This makes the tap
            // area the full width and at least 48dp high, not just the glyphs, while
            // wrapContentSize still centres the text in that area.
            SeriesText(
                text = text,
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .clickable { participateClicked() }
                    .fillMaxWidth()
                    .wrapContentSize(align = Alignment.Center),
                appearance = SeriesTextAppearance.BODY2,
                textAlign = TextAlign.Center,
                weight = FontWeight.Bold,
                color = seriesColor.p01
            )
        }
    }
}
