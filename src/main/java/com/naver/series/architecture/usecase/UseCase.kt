/*
 * Synchronous base use case: invoking the instance runs execute and returns its result unchanged,
 * with no error wrapping.
 */
package com.naver.series.architecture.usecase

abstract class UseCase<in P, R> {
    operator fun invoke(parameters: P): R = execute(parameters)

    protected abstract fun execute(parameters: P): R
}
