/*
 * Shows the trailing "more" tile of a basic carousel. The tile is an arrow icon above a "more"
 * caption, centred in a tappable column sized from the given width. Screen readers read one
 * combined label for the whole tile.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

import kotlin.collections.listOfNotNull

@Composable
fun endMoreItem(
    itemWidth: Dp,
    title: String,
    onClick: (() -> Unit)?
) {
    val more = stringResource(id = R.string.more)
    // The label is the "more" string, followed by the title only when the title has non-space
    // text. A blank title such as "  " leaves just the "more" string.
    val contentDescription = listOfNotNull(more, title.takeIf { it.isNotBlank() }).joinToString(" ")

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(itemWidth)
            .aspectRatio(0.6933333f)
            .padding(horizontal = 4.dp)
            .clickable { onClick?.invoke() }
            .withA11ySemantics(label = contentDescription)
    ) {
        SeriesSvgImage(
            modifier = Modifier.size(46.dp),
            resId = R.drawable.ic_arrow_more_46
        )
        SeriesText(
            modifier = Modifier
                .padding(top = 6.dp)
                .align(Alignment.CenterHorizontally),
            text = more,
            color = LocalSeriesColor.current.t04,
            appearance = SeriesTextAppearance.CAPTION1
        )
    }
}
