package com.naver.series.core.architecture.usecase

/**
 * [P] 호출 타입
 * [R] 반환 데이터 타입
 */
abstract class UseCase<in P, out R> {

    protected abstract fun execute(parameters: P): R

    /**
     * Runs synchronously; exceptions from execute reach the caller unwrapped.
     */
    operator fun invoke(parameters: P): R {
        return execute(parameters)
    }
}
