/*
 * Builds one caption from up to three parts: a lend count, a buy count and a latest-volume
 * restriction notice. A middle-dot separator joins them, and the caption is drawn only when at
 * least one part was added.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
internal fun VolumeItemPurchaseInfo(properties: VolumeItemPurchaseInfoProperties) {
    val message = buildString {
        // When consistentPrice is true, both pass counts are skipped; a count of zero also skips
        // its part.
        if (!properties.consistentPrice && properties.lendPassCount > 0) {
            append(stringResource(R.string.volume_price_lend, properties.lendPassCount))
        }

        if (!properties.consistentPrice && properties.buyPassCount > 0) {
            // A separator is added only after earlier text, so the caption never starts with a
            // dot. For example, lend 0 and buy 3 give only the buy text.
            if (isNotEmpty()) {
                append(stringResource(R.string.middle_dot_margin))
            }

            append(stringResource(R.string.volume_price_buy, properties.buyPassCount))
        }

        // The restriction notice needs both flags to be true.
        if (properties.limitLatestVolume && properties.showLatestVolumeLimitMessage) {
            if (isNotEmpty()) {
                append(stringResource(R.string.middle_dot_margin))
            }

            append(stringResource(R.string.ticket_restriction_message))
        }
    }

    // An empty message emits nothing, so the modifier and its 2 dp top padding are not applied
    // either.
    if (message.isNotEmpty()) {
        SeriesText(
            text = message,
            modifier = properties.modifier.padding(top = 2.dp),
            appearance = SeriesTextAppearance.CAPTION1,
            color = LocalSeriesColor.current.t01,
        )
    }
}
