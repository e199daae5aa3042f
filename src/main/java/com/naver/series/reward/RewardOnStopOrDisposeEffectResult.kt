/*
 * A stop-or-dispose result whose runStopOrDisposeEffect does nothing, so stopping or disposal
 * triggers no cleanup.
 */
package com.naver.series.reward

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class RewardOnStopOrDisposeEffectResult(private val scope: LifecycleStartStopEffectScope) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {}
}
