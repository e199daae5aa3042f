package com.naver.webtoon.ai.mmpacktts.engine

/**
 * 사전 처리기와 엔진을 초기화하고, 성공하면 prefetch 생성과 재생 actor를 시작합니다.
 */
internal suspend fun MMPackEngineImpl.prepareSuccess(modelPath: String?): Boolean {

    // 사전 처리기 초기화
    initializePreprocessor()

    // 엔진 초기화 전후로 GC를 요청합니다.
    System.gc()

    val isInitializingSucceeded = initializeEngineCoordinated(modelPath)

    System.gc()

    if (isInitializingSucceeded) {
        // Prefetch starts only when no active job exists, so preparing again never runs two
        // generators; the play actor starts every time.
        if (prefetchJob?.isActive != true) {
            startPrefetchGeneration()
        }
        startPlayActor()
    }

    return isInitializingSucceeded
}
