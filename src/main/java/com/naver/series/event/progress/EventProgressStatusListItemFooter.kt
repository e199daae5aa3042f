/*
 * Draws the usage-information block for the event progress screen: a bold title, an 8dp gap, then
 * the supplied styled spans rendered as one bulleted caption text on the b09 background.
 */
package com.naver.series.event.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.toListText
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.event.R

@Composable
internal fun EventProgressStatusListItemFooter(
    messages: List<StyledTextSpan>
) {
    // Fills the width so the background spans the screen; only start, end and top padding are set,
    // so nothing pads the block below the list text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalSeriesColor.current.b09)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 30.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is a fixed string resource and does not depend on the messages passed in.
        SeriesText(
            text = stringResource(id = R.string.use_info_title),
            appearance = SeriesTextAppearance.BODY1,
            weight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // toListText builds a single text from all spans with bullet = true, no extra line spacing
        // and the t03 color; maxLines is Int.MAX_VALUE, so no line limit cuts off long notices.
        SeriesText(
            text = messages.toListText(
                lineSpacing = 0f,
                bullet = true,
                color = LocalSeriesColor.current.t03
            ),
            maxLines = Int.MAX_VALUE,
            appearance = SeriesTextAppearance.CAPTION1
        )
    }
}
