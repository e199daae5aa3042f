/*
 * Draws a 52dp tall, rounded, clickable banner row with a square thumbnail on the left and a bold
 * title above a subtitle with an arrow. Every value and callback comes from
 * SeriesMiniBannerProperties. The row is wrapped in SeriesGlobalImpressionTrack, keyed by that
 * properties object, so both impression and click handling go through the optional callbacks it
 * carries. The subtitle color also tints the arrow, which keeps the two in step.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SeriesMiniBanner(
    modifier: Modifier = Modifier,
    properties: SeriesMiniBannerProperties,
) {
    val seriesColor = LocalSeriesColor.current

    // Keyed by the whole properties object; a null onImpression makes the impression callback a
    // no-op.
    SeriesGlobalImpressionTrack(
        key = properties,
        modifier = Modifier.then(modifier),
        onImpression = {
            properties.onImpression?.invoke()
        },
    ) {
        // Modifier order matters here: the 5dp top padding sits outside clip, clickable and
        // background, so that gap is neither tappable nor filled, and clipping before clickable
        // keeps the ripple inside the 4dp rounded corners.
        Row(
            modifier =
                Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .widthIn(min = 328.dp)
                    .height(52.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // The row stays clickable, with its ripple, even when onClick is null; the
                        // tap then does nothing.
                        properties.onClick?.invoke()
                    }.background(
                        color = seriesColor.b06,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Start padding comes before size, so the image is 36dp with a 10dp inset; fillMaxSize
            // after size only fills that 36dp box.
            SeriesImage(
                model = properties.thumbnailUrl,
                modifier =
                    Modifier
                        .padding(start = 10.dp)
                        .size(36.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Holds the title and subtitle, inset 8dp from the thumbnail and 10dp from the
            // banner's right edge.
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                SeriesText(
                    text = properties.title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    appearance = SeriesTextAppearance.BODY4,
                    weight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.height(2.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Falls back to theme color t01 when no subtitle color is given; the same
                    // value tints the arrow below.
                    val textColor = properties.subTitleColor ?: LocalSeriesColor.current.t01
                    SeriesText(
                        text = properties.subTitle,
                        modifier = Modifier,
                        color = textColor,
                        maxLines = 1,
                        appearance = SeriesTextAppearance.CAPTION2,
                    )

                    SeriesSvgImage(
                        modifier = Modifier.size(12.dp),
                        resId = R.drawable.ic_arrow_more_12,
                        colorFilter = ColorFilter.tint(textColor),
                    )
                }
            }
        }
    }
}
