/*
 * Previews EventDetailContentsButton unchecked, with the three-digit count 999 and no-op click
 * handlers.
 */
package com.naver.series.home.content.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderContentsButtons() {
    EventDetailContentsButton(
        isChecked = false,
        count = 999,
        onClickContents = {},
        onClickSerial = {}
    )
}
