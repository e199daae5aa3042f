package com.naver.series.feature.contents.home

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * 콘텐츠 홈 UI 상태에서 에피소드 목록 이벤트를 수집하여 처리합니다.
 * 같은 이벤트가 이어지면 건너뛰고, 1초 동안 새 이벤트가 없을 때 처리합니다.
 */
internal suspend fun ContentsHomeActivity.collectVolumeListEvents() {
    // Only Success events pass. An equal event repeated back to back is dropped, and events less
    // than one second apart collapse to the last one.
    contentsHomeViewModel.uiState
        .map { it.volumeListEvent }
        .filterIsInstance<VolumeListEvent.Success>()
        .distinctUntilChanged()
        .debounce(1.seconds)
        .onEach {
            volumeListUpdateAction()
        }
        .collect()
}
