/*
 * Previews EventDetailContentsButton in its checked state, with a count of 2 and no-op click
 * handlers.
 */
package com.naver.series.home.content.event.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderContentsButtons() {
    EventDetailContentsButton(
        isChecked = true,
        count = 2,
        onClickContents = {},
        onClickSerial = {}
    )
}
