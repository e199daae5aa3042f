package com.naver.gfpsdk.internal.deferred

/**
 * `SuccessCallback`은 `Deferred`가 `TResult`을 제공받아 실행해야 할 콜백을 정의하는 인터페이스입니다.
 *
 * @param <TResult> 연산 결과값의 타입
 */
interface SuccessCallback<TResult> {
    /**
     * `onSuccess`은 `Deferred`가 `TResult`를 제공받았을 때 실행할 동작을 구현합니다.
     */
    fun onSuccess(result: TResult)
}
