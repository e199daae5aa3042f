/*
 * Gives a pause-or-dispose result whose effect does nothing, so pausing or disposing runs no
 * cleanup.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class PauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit
}
