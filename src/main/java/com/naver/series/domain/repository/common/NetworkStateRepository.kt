package com.naver.series.domain.repository.common

/**
 * 네트워크 연결 상태를 확인 하는 레포지토리
 */
interface NetworkStateRepository {
    /**
     * Synchronous and non-suspending, so it can be called outside a coroutine.
     */
    fun isNetworkAvailable(): Boolean
}
