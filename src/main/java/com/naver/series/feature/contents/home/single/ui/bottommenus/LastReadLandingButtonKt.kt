/*
 * Renders an icon-only button that moves to the last-read or next volume, and only when its
 * properties allow it.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.feature.contents.home.R

@Composable
fun LastReadLandingButton(
    properties: LastReadLandingButtonProperties
) {
    // Returning early emits nothing, so the hidden button takes no layout space.
    if (!properties.shouldShowButton) return

    // fillMaxHeight makes the button match the height its parent gives it, and a tap calls
    // scrollToVolume directly.
    SeriesButton(
        content = SeriesButtonContent.IconOnly(
            iconResId = R.drawable.ic_contents_home_info_recent_read,
            contentDescription = stringResource(R.string.last_read_landing_content_description)
        ),
        colors = SeriesButtonDefaults.solid(),
        modifier = Modifier.fillMaxHeight(),
        size = SeriesButtonSize.H48,
        onClick = properties.scrollToVolume,
    )
}
