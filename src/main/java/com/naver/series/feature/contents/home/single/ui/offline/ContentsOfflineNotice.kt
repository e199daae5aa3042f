/*
 * Shows an offline notice bar made of a row holding a network-error message and a bordered retry
 * button, followed by a thin divider. Tapping the retry button calls the onClick from
 * ContentsOfflineNoticeProperties. The Row and the Divider are emitted as two sibling nodes, so
 * the caller's layout decides how they stack.
 */
package com.naver.series.feature.contents.home.single.ui.offline

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
internal fun ContentsOfflineNotice(properties: ContentsOfflineNoticeProperties) {
    val seriesColor = localSeriesColor.current

    val shape = RoundedCornerShape(3.dp)

    // The row is fixed at 40dp tall. wrapContentHeight then lets the row measure its own content
    // height and centers it inside those 40dp. Horizontal padding is picked by legacyGetBySW600dp
    // from 16dp or 24dp.
    Row(
        modifier = Modifier
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp))
            .fillMaxWidth()
            .height(40.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f makes the message take all width left over after the retry button, so
        // the button stays at the row's end.
        SeriesText(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(id = R.string.contents_home_network_error),
            appearance = SeriesTextAppearance.BODY4
        )

        // Clipping comes before clickable so the press feedback is cut to the 3dp rounded shape.
        // The border follows that same shape, and the inner padding keeps the label off the
        // border.
        SeriesText(
            modifier = Modifier
                .clip(shape)
                .clickable(onClick = properties.onClick)
                .border(BorderStroke(0.75.dp, seriesColor.p03), shape)
                .padding(horizontal = 6.dp, vertical = 5.dp),
            text = stringResource(id = R.string.network_retry),
            color = seriesColor.p03,
            appearance = SeriesTextAppearance.CAPTION2,
            weight = FontWeight.Bold
        )
    }

    // The 0.5dp divider is outside the Row, so it spans the full width the caller gives it and
    // ignores the row's horizontal padding.
    Divider(
        thickness = 0.5.dp,
        color = seriesColor.l02
    )
}
