/*
 * Gives the IDE a preview of the volume item placeholder with no arguments.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
internal fun renderPlaceholder() {
    VolumeItemPlaceholder()
}
