/*
 * A lifecycle resume/pause effect result whose pause-or-dispose handler does nothing, so pausing
 * or disposing runs no cleanup.
 */
package com.naver.series.feature.contents.home.single

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class PauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit
}
