package com.naver.gfpsdk.internal.deferred

/**
 * `FailureCallback`은 `Deferred`가 `Exception`를 제공받아 실행해야 할 콜백을 정의하는 인터페이스입니다.
 */
interface FailureCallback {
    fun onFailure(e: Exception)
}
