package com.naver.gfpsdk.internal.deferred

/**
 * `ExecuteResult`는 `ExecuteResultQueue`의 결과를 다루기 위한 인터페이스입니다.
 * `ExecuteResultQueue`로부터 실행되어야 할 작업이 `ExecuteResult`의 형태로 공급되고,
 * 이 결과는 각각 `DeferredExecutor`에서 처리됩니다.
 * 처리 이후 `Continuation` 등 부수작업의 결과는 `Deferred`에 공급해 줍니다.
 */
interface ExecuteResult<TResult> {

    /**
     * `cancel`은 해당 콜백을 취소하는 메소드입니다.
     */
    fun cancel()

    /**
     * `onComplete`는 `dispatchIfCompleted`에서 `ExecuteResultQueue.dispatchAll`에 의해
     * 해당 `ExecuteResult`가 실제로 실행되는 메소드입니다.
     */
    fun onComplete(deferred: Deferred<TResult>)
}
