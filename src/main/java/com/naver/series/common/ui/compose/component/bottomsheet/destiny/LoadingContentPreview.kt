/*
 * Renders DestinyBottomSheetLoadingContent in dark and light previews at 360 dp, on a Column with
 * the palette's b12 background. The content takes all its input through one
 * DestinyBottomSheetLoadingProperties holder, not through separate parameters.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.common.ui.compose.theme.localSeriesColor

/**
 * Both previews use the "Loading Content" group and the same width, and change only uiMode.
 */
@Preview(
    name = "02 / dark",
    group = "Loading Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "02 / light",
    group = "Loading Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun LoadingContent() {
    Column(modifier = Modifier.background(color = localSeriesColor.current.b12)) {
        // Only nickName is passed, by name, so any other constructor parameters must have defaults
        // and take them here.
        DestinyBottomSheetLoadingContent(
            DestinyBottomSheetLoadingProperties(
                nickName = "가나다라마바사가나다라마바사",
            )
        )
    }
}
