package com.naver.webtoon.ai.mmpacktts.engine

/**
 * 엔진을 다시 초기화하고, 성공하면 prefetch 생성과 재생 actor를 시작합니다.
 */
internal suspend fun MMPackEngineImpl.resetSuccess(): Boolean {

    // Passing null gives no model path, unlike prepareSuccess.
    val isResettingSucceeded = initializeEngineCoordinated(null)

    if (isResettingSucceeded) {
        // Same guard as in prepareSuccess, so a running prefetch job is kept.
        if (prefetchJob?.isActive != true) {
            startPrefetchGeneration()
        }
        startPlayActor()
    }

    return isResettingSucceeded
}
