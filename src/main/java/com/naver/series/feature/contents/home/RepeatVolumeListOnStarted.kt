package com.naver.series.feature.contents.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 콘텐츠 홈을 불러온 뒤 라이프사이클 이벤트 수집을 시작하고,
 * 시작(STARTED) 상태인 동안 에피소드 목록 수집을 반복 실행합니다.
 * @param lifecycleOwner 라이프사이클 이벤트를 관리하는 오브젝트
 */
internal suspend fun CoroutineScope.repeatVolumeListOnStarted(
    activity: ContentsHomeActivity,
    lifecycleOwner: LifecycleOwner,
) {
    activity.contentsHomeViewModel.fetchContentsHome()
    launch {
        activity.collectLifecycleEvents(lifecycleOwner)
    }
    // Suspends until the lifecycle is destroyed. Each drop below STARTED cancels this block's
    // scope, and with it the launched collection.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchVolumeListCollection(activity)
    }
}
