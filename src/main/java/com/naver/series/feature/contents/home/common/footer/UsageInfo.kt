/*
 * Draws the footer's usage-info header row, which is a caption title followed by a small arrow
 * icon. The whole row is clickable. The row holds no state of its own. The caller owns the
 * expanded flag and supplies the toggle, so the arrow only reflects what it is told.
 */
package com.naver.series.feature.contents.home.common.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
internal fun UsageInfo(
    isExpanded: Boolean,
    toggleShowDetails: () -> Unit,
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 18.dp)
            .clickable(onClick = toggleShowDetails),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = stringResource(R.string.contents_home_footer_usage_info_title),
            appearance = SeriesTextAppearance.CAPTION2
        )

        SeriesImage(
            painter = painterResource(
                if (isExpanded) {
                    R.drawable.ic_arrow_close_12
                } else {
                    R.drawable.ic_arrow_open_12
                },
            ),
            modifier = Modifier
                .padding(start = 2.dp)
                .size(12.dp),
            colorFilter = ColorFilter.tint(color = localSeriesColor.current.t03),
        )
    }
}
