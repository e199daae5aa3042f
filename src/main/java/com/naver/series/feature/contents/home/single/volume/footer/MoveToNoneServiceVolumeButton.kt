/*
 * Renders a tappable row of a caption and a trailing arrow that forwards taps to the properties'
 * onClickButton callback, and draws it only when the properties report visible. The theme color is
 * read once and tints the arrow icon. Only the Row handles clicks, so a tap on either the text or
 * the icon triggers the same callback.
 */
package com.naver.series.feature.contents.home.single.volume.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun MoveToNoneServiceVolumeButton(properties: MoveToNoneServiceVolumeButtonProperties) {
    // Returning early emits nothing, so a hidden row also takes no space, including its 24.dp top
    // padding.
    if (!properties.visible) return

    val color = LocalSeriesColor.current
    // Padding comes before clickable in the chain, so the padded margins stay outside the touch
    // target; legacyGetBySW600dp picks the horizontal inset from 16.dp and 24.dp.
    Row(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp))
            .clickable { properties.onClickButton() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesText(
            text = stringResource(id = R.string.has_stopped_volume),
            appearance = SeriesTextAppearance.CAPTION2,
        )

        SeriesImage(
            painter = painterResource(id = R.drawable.ic_arrow_more_12),
            modifier = Modifier.padding(start = 2.dp),
            colorFilter = ColorFilter.tint(color.t03)
        )
    }
}
