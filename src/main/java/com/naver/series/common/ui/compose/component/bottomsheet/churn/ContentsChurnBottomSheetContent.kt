/*
 * Draws a centered vertical column for a bottom sheet: a title, an optional description, a
 * clickable thumbnail and an optional caption, separated by fixed spacers. All text, the image and
 * the click handler come from ContentsChurnBottomSheetContentProperties. The thumbnail is wrapped
 * in SeriesGlobalImpressionTrack, which calls a local helper that sends an impression event
 * through the logger taken from clientLoggerLocal. That event uses the area name
 * "POPUP_PASS_TRANSFER_ONLY" and the element name "ITEM".
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun ContentsChurnBottomSheetContent(properties: ContentsChurnBottomSheetContentProperties) {
    // The logger is read from the composition local during composition, so it comes from the
    // nearest provider above this composable.
    val logger = clientLoggerLocal.current
    // A local function that captures the current logger and properties.integrationLogList, so each
    // recomposition builds it again with the newest values.
    fun logImpression() = logger.onImpression(
        areaName = "POPUP_PASS_TRANSFER_ONLY",
        elementName = "ITEM",
        integrationLogList = properties.integrationLogList
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The horizontal padding is one of two values (34.dp or 26.dp), chosen by
            // getBySW600dp.
            SeriesText(
                text = properties.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getBySW600dp(34.dp, 26.dp)),
                appearance = SeriesTextAppearance.TITLE_16_500,
                textAlign = TextAlign.Center
            )
            // A null description leaves out this text entirely, so the title is followed directly
            // by the 10.dp spacer.
            properties.description?.let {
                SeriesText(
                    text = it,
                    appearance = SeriesTextAppearance.HEADING_20_700,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            // The key passed here is the constant Unit, so it never changes between
            // recompositions.
            SeriesGlobalImpressionTrack(Unit, onImpression = { logImpression() }) {
                // clip comes before clickable, so the press indication is drawn inside
                // thumbnailShape within the 102×148 dp box.
                SeriesThumbnail(
                    properties = properties.thumbnailProperties,
                    modifier = Modifier
                        .width(102.dp)
                        .height(148.dp)
                        .clip(thumbnailShape)
                        .clickable(onClick = properties.onClick)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // A null contentTitle leaves out the caption, and the 8.dp and 15.dp spacers then sit
            // next to each other, giving 23.dp below the thumbnail.
            properties.contentTitle?.let { title ->
                SeriesText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalSeriesColor.current.t04,
                    appearance = SeriesTextAppearance.CAPTION_12_500,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
