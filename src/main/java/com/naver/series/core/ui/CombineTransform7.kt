/*
 * Adapts a five-argument transform to four arguments by reading the wrapper's current state.value
 * at each call and passing it as the first argument.
 */
package com.naver.series.core.ui

/**
 * CombineTransform 람다 (4-flow)
 */
@PublishedApi
internal class CombineTransform7(
    @PublishedApi internal val transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
    @PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<*>
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend operator fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? =
        transform(wrapper.state.value, a, b, c, d)
}
