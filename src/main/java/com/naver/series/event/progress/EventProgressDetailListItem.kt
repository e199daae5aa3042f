/*
 * Draws one row of the event progress detail list: a fixed-size thumbnail on the left, a title and
 * volume line stacked in the middle, and the purchase method text on the right. All four values
 * arrive as ready-made strings, so the row holds no state and does no formatting.
 */
package com.naver.series.event.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
internal fun EventProgressDetailListItem(
    thumbnail: String,
    contentsTitle: String,
    volumeInfo: String,
    purchaseMethod: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its settings are applied before the full width, the
    // b12 background and the 16/6 dp inner padding added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalSeriesColor.current.b12)
            .padding(
                horizontal = 16.dp,
                vertical = 6.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesThumbnail(
            properties = SeriesThumbnailProperties(
                url = thumbnail,
            ),
            modifier = Modifier
                .clip(thumbnailShape)
                .width(48.dp)
                .height(64.dp),
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Weight 1f gives this column all the width left after the 48 dp thumbnail, the 10 dp gap
        // and the purchase text, so a long title is squeezed here instead of pushing the purchase
        // text out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            SeriesText(
                text = contentsTitle,
                appearance = SeriesTextAppearance.BODY3,
            )
            Spacer(modifier = Modifier.height(2.dp))
            SeriesText(
                text = volumeInfo,
                color = LocalSeriesColor.current.t04,
                appearance = SeriesTextAppearance.BODY3,
            )
        }

        // The row centers each child vertically, so this 19 dp top padding moves the purchase text
        // down from that centered position rather than lining it up with the title.
        SeriesText(
            text = purchaseMethod,
            modifier = Modifier.padding(top = 19.dp),
            appearance = SeriesTextAppearance.BODY3,
        )
    }
}
