package com.naver.series.feature.contents.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 에피소드 목록 수집 작업을 새 코루틴에서 시작합니다.
 * @receiver 코루틴 스코프
 */
internal fun CoroutineScope.launchVolumeListCollection(activity: ContentsHomeActivity) {
    // Returns at once. Collection runs until this scope is cancelled.
    launch {
        activity.collectVolumeListEvents()
    }
}
