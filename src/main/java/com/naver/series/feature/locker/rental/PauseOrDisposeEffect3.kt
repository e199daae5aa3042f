/*
 * Supplies the pause-or-dispose result of a lifecycle resume/pause effect, and its callback body
 * performs no action at all.
 */
package com.naver.series.feature.locker.rental

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class PauseOrDisposeEffect3(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
