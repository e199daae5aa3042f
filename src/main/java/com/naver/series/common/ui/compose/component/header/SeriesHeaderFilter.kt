/*
 * A stateless header filter toggle: a row with a check icon and a caption label. Tapping anywhere
 * in the row sends the inverted checked value to the caller. The caller must pass that value back
 * as `checked` for the icon to change. The icon tint follows `checked` and the label color follows
 * `enabled`.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor

@Composable
fun SeriesHeaderFilter(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = { onCheckedChange(!checked) },
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        SeriesSvgImage(
            modifier = Modifier.size(18.dp),
            resId = R.drawable.ic_check_circle_fill_18,
            colorFilter = ColorFilter.tint(
                color = if (checked) {
                    localSeriesColor.current.p03
                } else {
                    localSeriesColor.current.b23
                },
            ),
        )

        Spacer(modifier = Modifier.width(2.dp))

        SeriesText(
            text = label,
            color = if (enabled) {
                localSeriesColor.current.t01
            } else {
                localSeriesColor.current.t04
            },
            appearance = SeriesTextAppearance.CAPTION1,
        )
    }
}
