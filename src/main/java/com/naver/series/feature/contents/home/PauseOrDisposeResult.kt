package com.naver.series.feature.contents.home

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * [LifecyclePauseOrDisposeEffectResult]의 구현체입니다.
 * @param scope [LifecycleResumePauseEffectScope]
 */
internal class PauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // 일시정지 또는 해제 시 수행할 작업이 없습니다.
    }
}
