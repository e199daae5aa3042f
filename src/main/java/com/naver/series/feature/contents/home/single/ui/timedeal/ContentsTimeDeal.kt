/*
 * Draws one time-deal row from ContentsTimeDealProperties: a tinted icon, then a single text line
 * made of the deal title, the free-volume count in color t16 and the formatted end date in color
 * t04, then a thin divider. When the properties carry no end date, nothing is drawn. The side
 * inset comes from legacyGetBySW600dp, which picks 16dp or 24dp.
 */
package com.naver.series.feature.contents.home.single.ui.timedeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
internal fun ContentsTimeDeal(
    properties: ContentsTimeDealProperties
) {
    // This early return emits no composables, so a missing end date removes both the row and its
    // divider. From here on the date is a non-null Long.
    val timeDealEndDate = properties.timeDealEndDate ?: return
    val seriesColor = LocalSeriesColor.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The minimum height keeps the row at least 39dp tall. It can still grow if the text
        // wraps.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 39.dp)
                .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeriesImage(
                model = painterResource(R.drawable.ic_contents_home_info_time_deal),
                modifier = Modifier.size(15.dp, 15.dp),
                colorFilter = ColorFilter.tint(seriesColor.t01)
            )
            // weight(1f) gives the text all the width left after the 15dp icon, so long text wraps
            // inside the row.
            SeriesText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 6.dp),
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.time_deal_title))
                    append(" ")
                    withStyle(style = SpanStyle(color = seriesColor.t16)) {
                        // The string resource takes the count and the suffix as format arguments,
                        // for example 100 and the suffix passed in the preview.
                        append(
                            stringResource(
                                id = R.string.list_item_free_volume_count,
                                properties.freeVolumeCount,
                                properties.volumeSuffix
                            )
                        )
                    }
                    append(" ")
                    withStyle(style = SpanStyle(color = seriesColor.t04)) {
                        // The Long is formatted as epoch milliseconds in the default time zone,
                        // using a pattern from a string resource and Korean locale names. A new
                        // formatter is built on every recomposition.
                        append(
                            SimpleDateFormat(
                                stringResource(id = R.string.time_deal_date_format),
                                Locale.KOREA
                            ).format(
                                timeDealEndDate
                            )
                        )
                    }
                },
                appearance = SeriesTextAppearance.BODY4,
            )
        }
        // Only start padding is applied, so the divider lines up with the row content but runs to
        // the right edge.
        Divider(
            modifier = Modifier.padding(start = legacyGetBySW600dp(16.dp, 24.dp)),
            color = LocalSeriesColor.current.l02,
            thickness = 0.5.dp,
        )
    }
}

/**
 * With an end date of 0L, the preview shows the epoch instant in the preview's time zone, next to
 * a count of 100.
 */
@Preview
@Composable
private fun ContentsTimeDealPreview() {
    ContentsTimeDeal(ContentsTimeDealProperties(100, "\ud654", 0L))
}
