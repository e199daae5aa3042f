/*
 * Renders DestinyBottomSheetEntryContent in two Android Studio previews at 360 dp width, one in
 * dark and one in light night mode, inside a Column painted with the palette's b12 color.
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
 * The two previews share a name prefix, group and width, and differ only in uiMode, so the same
 * content is drawn in both night modes.
 */
@Preview(
    name = "01 / dark",
    group = "Entry Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "01 / light",
    group = "Entry Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun EntryContent() {
    // localSeriesColor.current reads the palette that is in effect for the preview's composition.
    Column(modifier = Modifier.background(color = localSeriesColor.current.b12)) {
        // The nickname is fourteen characters long, and null is passed for onEntryClick, so no
        // click handler is wired.
        DestinyBottomSheetEntryContent(nickName = "가나다라마바사가나다라마바사", onEntryClick = null)
    }
}
