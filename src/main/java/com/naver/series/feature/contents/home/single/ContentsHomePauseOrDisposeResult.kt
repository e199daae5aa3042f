/*
 * Gives a lifecycle resume/pause effect a result object whose pause-or-dispose callback does
 * nothing, so pausing or leaving composition triggers no cleanup.
 */
package com.naver.series.feature.contents.home.single

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ContentsHomePauseOrDisposeResult(
    scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
