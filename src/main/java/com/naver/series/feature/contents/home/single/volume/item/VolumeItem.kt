/*
 * Draws one row of a volume list with Compose, or a placeholder when the properties carry no end
 * volume. A read volume is dimmed and gets a different background, and the most recently read
 * volume also gets a bookmark over its thumbnail. Tapping the row logs a click event and then
 * opens the volume with true. The narrow right-hand column either opens the volume or cancels a
 * pending download, depending on the DRM file state. The same property objects drive both the
 * visible status widgets and the accessibility text, so what is shown and what is spoken come from
 * one input.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contentshome.VolumeDrmFileState
import com.naver.series.extension.kotlin.joinWithSeparator
import com.naver.series.feature.contents.home.R

/**
 * Used below as the row's height, not as a width.
 */
val itemWidth = 88.dp

@Composable
fun VolumeItem(properties: VolumeItemProperties) {
    // With no end volume the placeholder is drawn and the function returns early, so nothing below
    // is computed or remembered.
    val endVolumeItem = properties.endVolume
    if (endVolumeItem == null) {
        VolumeItemPlaceholder()
        return
    }
    val volume = endVolumeItem.volume
    val isRead = endVolumeItem.isRead
    val lastReadVolumeNo = properties.lastReadVolumeNo
    // A null lastReadVolumeNo never matches. For example, lastReadVolumeNo 3 and volumeNo 3 gives
    // true, while null and 3 gives false.
    val isRecentRead = lastReadVolumeNo != null && lastReadVolumeNo == volume.volumeNo
    val seriesColor = LocalSeriesColor.current
    // This alpha is applied only to the thumbnail box and the purchase info. The title, the
    // description and the right column keep full opacity.
    val readStateAlphaModifier = Modifier
        .alpha(
            if (isRead) {
                0.6f
            } else {
                1f
            },
        )
    val volumeOrderThumbnailShape = RoundedCornerShape(4.dp)
    val logger = clientLoggerLocal.current
    // The title and subtitle are joined with a space. The result is the visible title and the tail
    // of both accessibility descriptions.
    val volumeMainLabel = joinWithSeparator(
        volume.displayVolumeName,
        volume.subtitle,
        " ",
    )
    // The recent-read check comes first, so a volume that is both read and most recent gets only
    // the recent-read string.
    val recentReadDescription = if (isRecentRead) {
        stringResource(R.string.contents_home_volume_recent_read_content_description)
    } else if (isRead) {
        stringResource(R.string.contents_home_volume_read_content_description)
    } else {
        null
    }
    // This gives "<state text>, <label>" when a read state applies, and just the label otherwise.
    val volumeContentDescription = recentReadDescription?.let { "$it, $volumeMainLabel" }
        ?: volumeMainLabel
    // Each properties object is built once and passed both to its remember helper below and to the
    // matching composable in the right column.
    val drmFileStateProperties =
        VolumeItemDrmFileStateProperties(downloadState = endVolumeItem.volumeDrmFileState)
    val rightStatusProperties =
        VolumeItemRightStatusProperties(
            free = volume.free,
            availableRight = volume.availableRight,
            expiredRight = volume.expiredRight,
            downloadState = endVolumeItem.volumeDrmFileState,
            serverTime = properties.serverTime,
        )
    val volumeDrmFileStateA11yText = rememberVolumeDrmActionContentDescription(
        properties = drmFileStateProperties,
    )
    val volumeRightStatusA11yText = rememberVolumeRightText(
        properties = rightStatusProperties,
    )
    // listOfNotNull drops helper results that are null. For example, with no download-state text
    // the result is "<right text>, <label>". The order is download state, right status, then
    // label.
    val volumeItemDescriptionA11yText = listOfNotNull(
        volumeDrmFileStateA11yText,
        volumeRightStatusA11yText,
        volumeMainLabel,
    ).joinToString(separator = ", ")

    // The row has a fixed height of itemWidth, with background b10 when read and b11 otherwise. A
    // row tap logs the service type under the "EPISODE"/"ITEM" keys, then always opens the volume
    // with true, whatever the download state.
    Row(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .height(itemWidth)
            .background(
                if (isRead) {
                    seriesColor.b10
                } else {
                    seriesColor.b11
                },
            )
            .clickable(
                onClick = {
                    logger.onClick(
                        null,
                        "EPISODE",
                        "ITEM",
                        mapOf(
                            "content_type" to properties.serviceType.name,
                        ),
                    )

                    properties.accessVolume.invoke(
                        volume,
                        true,
                    )
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box stacks the bookmark over the thumbnail. Its start padding is chosen between 16dp
        // and 24dp by legacyGetBySW600dp.
        Box(
            modifier = readStateAlphaModifier
                .padding(
                    start = legacyGetBySW600dp(16.dp, 24.dp),
                    top = 4.dp,
                    bottom = 4.dp,
                ),
        ) {
            // The thumbnail is a 56x80dp crop. It is bordered and clipped with the same 4dp
            // rounded shape, so the border follows the clipped corners.
            SeriesImage(
                volume.thumbnailUrl,
                modifier =
                    Modifier
                        .size(
                            width = 56.dp,
                            height = 80.dp,
                        ).border(
                            width = 0.5.dp,
                            color = seriesColor.l03,
                            shape = volumeOrderThumbnailShape,
                        ).clip(volumeOrderThumbnailShape),
                contentScale = ContentScale.Crop,
            )

            // This is drawn after the thumbnail inside the Box, so the bookmark sits on top of it.
            if (isRecentRead) {
                SeriesImage(
                    painterResource(id = R.drawable.ic_end_list_bookmark),
                )
            }
        }

        // weight(1f) gives this column all the width left between the thumbnail box and the 64dp
        // right column.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 12.dp,
                ),
        ) {
            val volumeNameText =
                buildAnnotatedString {
                    // For the UP badge, two inline-content slots go in front of the label. The ids
                    // are keys that the text component resolves to inline content.
                    if (volume.stateBadge == StateBadge.UP) {
                        appendInlineContent(id = "EXTRA_UP")
                        appendInlineContent(id = "SPACE_2")
                    }

                    append(volumeMainLabel)
                }

            SeriesText(
                text = volumeNameText,
                modifier =
                    Modifier
                        .clearAndSetSemantics {
                            // For screen readers this replaces the annotated text, inline slots
                            // included, with the read-state prefixed description built above.
                            contentDescription = volumeContentDescription
                        },
                color = seriesColor.t01,
                appearance = SeriesTextAppearance.BODY2,
            )

            // A missing file size is passed on as 0 rather than null.
            VolumeItemDescription(
                properties =
                    VolumeItemDescriptionProperties(
                        mobileFileSize = volume.mobileFileSize ?: 0L,
                        serviceDate = volume.serviceDate,
                        availableRight = volume.availableRight,
                        expiredRight = volume.expiredRight,
                    ),
            )

            // Missing pass counts become 0 and a missing latest-volume limit becomes false. Only
            // this child of the column carries the read-state alpha.
            VolumeItemPurchaseInfo(
                properties =
                    VolumeItemPurchaseInfoProperties(
                        modifier = readStateAlphaModifier,
                        consistentPrice = volume.consistentPrice,
                        lendPassCount = volume.lendPassCount ?: 0,
                        buyPassCount = volume.buyPassCount ?: 0,
                        limitLatestVolume = volume.limitLatestVolume ?: false,
                        showLatestVolumeLimitMessage = properties.showLatestVolumeLimitMessage,
                    ),
            )
        }

        // Download state and right status; tapping opens the volume or cancels a pending download.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(64.dp)
                .clickable(
                    onClick = {
                        val volumeDrmFileState = endVolumeItem.volumeDrmFileState
                        when (volumeDrmFileState) {
                            // No state, Complete and Failure all open the volume. The second
                            // argument is true only when the state is Complete and
                            // availableRightSet holds. For example, Failure gives false and null
                            // gives false.
                            null,
                            VolumeDrmFileState.Complete,
                            VolumeDrmFileState.Failure,
                            ->
                                properties.accessVolume.invoke(
                                    volume,
                                    volumeDrmFileState == VolumeDrmFileState.Complete &&
                                        volume.availableRightSet,
                                )

                            // While a download is Waiting or InProgress, a tap cancels it by
                            // contentsNo and volumeNo instead of opening the volume.
                            VolumeDrmFileState.Waiting,
                            is VolumeDrmFileState.InProgress,
                            ->
                                properties.cancelDownload.invoke(
                                    volume.contentsNo,
                                    volume.volumeNo,
                                )
                        }
                    },
                ).withA11ySemantics(
                    label = volumeItemDescriptionA11yText,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The download state is stacked above the right status, both centered in the 64dp
            // column. This column's merged a11y label speaks them together with the title.
            VolumeItemDrmFileState(
                properties = drmFileStateProperties,
            )

            VolumeItemRightStatus(
                properties = rightStatusProperties,
            )
        }
    }
}
