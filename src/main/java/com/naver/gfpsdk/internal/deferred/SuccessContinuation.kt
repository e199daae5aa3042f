package com.naver.gfpsdk.internal.deferred

/**
 * `SuccessContinuation`은 `Continuation`의 하위 인터페이스로 `Continuation`의 결과가 `Deferred`일 때
 * 해당 `Deferred`의 결과를 반환하는 `Deferred`를 구현하기 위한 타입입니다.
 *
 * @param <TResult> 성공적인 결과로서 전달될 이전 `Deferred`의 결과 타입
 * @param <TContinuationResult> 새로 생성된 `Deferred`의 최종 결과 타입
 */
interface SuccessContinuation<TResult, TContinuationResult> {
    @Throws(java.lang.Exception::class)
    fun then(result: TResult): Deferred<TContinuationResult>
}
