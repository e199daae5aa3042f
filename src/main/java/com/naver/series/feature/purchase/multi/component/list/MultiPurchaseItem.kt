/*
 * Renders one selectable row of a multi-volume purchase list and builds the row's purchase-info
 * caption. MultiPurchaseItem shows a checkbox, a thumbnail, up to three text lines and, when
 * rights expire, an expiry label. A tap anywhere on the row calls selectItem with the flipped
 * checked value. A press on the checkbox area calls startDrag with the press's y position and the
 * flipped value, then endDrag on release. buildPurchaseInfoText joins pass counts and a
 * ticket-restriction notice with a middle-dot separator, and MultiPurchaseItem skips that line
 * when the result is empty.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.extension.kotlin.formatMegabytesShort
import com.naver.series.feature.purchase.multi.R

@Composable
internal fun MultiPurchaseItem(
    checked: Boolean,
    volume: MultiPurchaseVolume,
    showTicketRestriction: Boolean,
    selectItem: (Boolean) -> Unit,
    startDrag: (Float, Boolean) -> Unit,
    endDrag: () -> Unit
) {
    val color = LocalSeriesColor.current
    // Both the clickable lambda and the pointerInput(Unit) coroutine read checked through this
    // state. The gesture coroutine is keyed on Unit and is never restarted when checked changes,
    // so without this it would keep flipping the value it first captured.
    val state = rememberUpdatedState(newValue = checked)
    Box(
        modifier = SeriesLargeScreenDefaults
            .itemModifier()
            .height(IntrinsicSize.Min)
            .heightIn(min = 88.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .background(color = color.b09)
                .fillMaxSize()
                .clickable {
                    // Passes the desired new state rather than a toggle command, so a checked row
                    // sends false.
                    selectItem(!state.value)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // A press on the checkbox area starts a drag with the toggled state; the release ends it.
                        awaitEachGesture {
                            val down = awaitFirstDown()
                            // Consuming the down keeps the enclosing row's clickable from also
                            // treating a press on the checkbox area as a row tap.
                            down.consume()
                            // The drag carries the value rows should take. If this row is
                            // unchecked, the drag starts with true, meaning select.
                            val initialState: Boolean = !state.value
                            // The y position is in this checkbox box's local coordinates, not the
                            // list's.
                            startDrag(down.position.y, initialState)
                            val up = waitForUpOrCancellation()
                            // A null result means the gesture was cancelled rather than released,
                            // and in that case endDrag is not called here.
                            if (up != null) {
                                up.consume()
                                endDrag()
                            }
                        }
                    }
                    .padding(
                        start = getBySW600dp(12.dp, 20.dp),
                        end = 8.dp
                    )
                    .width(28.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                SeriesCheckBox(checked = state.value)
            }

            SeriesThumbnail(
                properties = SeriesThumbnailProperties(
                    url = volume.thumbnail
                ),
                modifier = Modifier
                    .clip(thumbnailShape)
                    .width(56.dp)
                    .height(80.dp)
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SeriesText(
                    text = buildString {
                        // Produces the volume name, then a space and the subtitle only when a
                        // subtitle exists, such as name plus " " plus subtitle.
                        append(volume.volumeName)
                        volume.subtitle?.let {
                            append(" ")
                            append(it)
                        }
                    },
                    maxLines = 1,
                    appearance = SeriesTextAppearance.BODY2,
                )
                SeriesText(
                    text = buildString {
                        // Shows size and service date separated by a dot. When a rights-expiry
                        // date exists, it also appends the lend label followed by that date.
                        append(volume.fileSize.formatMegabytesShort())
                        append("･")
                        append(volume.serviceDate.formatDay())
                        volume.expiredRightsStartDate?.let {
                            append(" ･ ")
                            append(UseTypeLabel.LEND.displayName)
                            append(it.formatDay())
                        }
                    },
                    modifier = Modifier.padding(top = 4.dp),
                    color = color.t03,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.CAPTION1,
                )
                // The caption may come back empty, for example when the price is consistent and no
                // ticket restriction applies, and then the third line is not emitted at all.
                val text = buildPurchaseInfoText(showTicketRestriction, volume)
                if (text.isNotEmpty()) {
                    SeriesText(
                        text = text,
                        modifier = Modifier.padding(top = 4.dp),
                        maxLines = 1,
                        appearance = SeriesTextAppearance.CAPTION1
                    )
                }
            }
            // The trailing area depends only on whether an expiry date exists. Without one it is a
            // plain end margin. With one it is a fixed 64dp bold notice followed by a smaller
            // margin.
            if (volume.expiredRightsStartDate == null) {
                Spacer(modifier = Modifier.width(getBySW600dp(16.dp, 24.dp)))
            } else {
                SeriesText(
                    text = stringResource(R.string.text_volume_right_expired),
                    modifier = Modifier.width(64.dp),
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.CAPTION3,
                    textAlign = TextAlign.Center,
                    weight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(getBySW600dp(0.dp, 8.dp)))
            }
        }
    }
}

/**
 * Marked composable because it resolves string resources with stringResource, so it can only be
 * called during composition.
 */
@Composable
internal fun buildPurchaseInfoText(
    showTicketRestriction: Boolean,
    volume: MultiPurchaseVolume
) = buildString {
    // When consistentPrice is true, both the lend and buy pass counts are suppressed, leaving at
    // most the restriction notice.
    val priceVolume = volume.consistentPrice
    volume.lendPassCount?.let { lend ->
        if (!priceVolume && lend > 0) {
            append(stringResource(R.string.volume_price_lend, lend))
        }
    }
    volume.buyPassCount?.let { buy ->
        if (!priceVolume && buy > 0) {
            // The separator is added only when something already precedes it, so the caption never
            // starts with a dot.
            if (isNotEmpty()) append(stringResource(id = R.string.middle_dot_margin))
            append(stringResource(R.string.volume_price_buy, buy))
        }
    }
    // The restriction notice needs both the caller's flag and the volume's limitLatestVolume. With
    // lend 2 and both true, the result is the lend text, a separator and the notice.
    if (showTicketRestriction && volume.limitLatestVolume) {
        if (isNotEmpty()) append(stringResource(id = R.string.middle_dot_margin))
        append(stringResource(R.string.ticket_restriction_message))
    }
}
