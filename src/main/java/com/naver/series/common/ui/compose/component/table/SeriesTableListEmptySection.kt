/*
 * Renders a centered empty-state block for a table list: a fixed-size illustration, then a title
 * and, if given, a muted description below it. The caller's modifier goes only on the outer
 * column. The image and text use fixed sizes and spacing, so only the wording changes between
 * uses.
 */
package com.naver.series.common.ui.compose.component.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R

@Composable
fun SeriesTableListEmptySection(
    title: String,
    description: String? = null,
    modifier: Modifier = Modifier,
) {
    // Children stack from the top and each is centered horizontally. The column has no width
    // modifier of its own, so any width constraint has to come from the caller's modifier.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        SeriesSvgImage(
            modifier = Modifier.size(width = 125.dp, height = 146.dp),
            resId = R.drawable.img_character_page_nohistory,
        )

        // Modifier order matters here: the 14dp top gap sits outside, then the text fills the
        // width, then the 16dp inset applies inside. The text wraps within the width minus 32dp
        // and is cut to at most 2 lines with an ellipsis.
        SeriesText(
            text = title,
            appearance = SeriesTextAppearance.BODY3,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        // The description is drawn only when it is non-null; an empty string is still drawn. It is
        // capped at 3 lines but sets no overflow, so truncation follows SeriesText's default.
        description?.also {
            SeriesText(
                text = description,
                appearance = SeriesTextAppearance.CAPTION1,
                textAlign = TextAlign.Center,
                maxLines = 3,
                color = LocalSeriesColor.current.t03,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )
        }
    }
}
