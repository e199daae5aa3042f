package com.naver.series.feature.viewer.common.end

import androidx.lifecycle.withResumed

/**
 * commentActivityLauncher 결과 처리 시 [EndViewFragment] 가 RESUMED 상태가 되면
 * 메타 정보를 다시 불러오는 클래스
 */
private class CommentActivityLauncherTask(private val fragment: EndViewFragment) {

    /**
     * Suspends until RESUMED. If the lifecycle reaches DESTROYED first, this throws instead of
     * reloading.
     */
    suspend operator fun invoke() {
        // EndViewFragment 의 lifecycle 이 RESUMED 일 때 실행시킨다.
        fragment.lifecycle.withResumed { fragment.reloadMeta() }
    }
}
