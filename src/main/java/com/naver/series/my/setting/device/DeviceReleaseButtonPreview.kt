/*
 * Renders DeviceReleaseButton with a no-op click handler for Compose preview tooling.
 */
package com.naver.series.my.setting.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object DeviceReleaseButtonPreview {

    @Preview
    @Composable
    fun content() {
        DeviceReleaseButton(onClick = {})
    }
}
