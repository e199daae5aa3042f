/*
 * Wraps VolumeListEmptyContent in one top-level composable lambda for slot parameters.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.runtime.Composable

internal val volumeListEmptyContentLambda: @Composable () -> Unit = {
    VolumeListEmptyContent()
}
