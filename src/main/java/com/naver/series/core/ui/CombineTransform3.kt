/*
 * Turns a three-argument transform into a two-argument function by reading the wrapper's current
 * state at each call and passing it first, ahead of a and b.
 */
package com.naver.series.core.ui

/**
 * CombineTransform 람다 (2-flow)
 */
@PublishedApi
internal class CombineTransform3(
    @PublishedApi internal val transform: suspend (Any?, Any?, Any?) -> Any?,
    @PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<*>
) : suspend (Any?, Any?) -> Any? {
    override suspend operator fun invoke(a: Any?, b: Any?): Any? =
        transform(wrapper.state.value, a, b)
}
