/*
 * Reduces a six-argument transform to five arguments: each invocation reads the wrapper's current
 * state.value and passes it first, followed by a through e unchanged.
 */
package com.naver.series.core.ui

/**
 * CombineTransform 람다 (5-flow)
 */
@PublishedApi
internal class CombineTransform9(
    @PublishedApi internal val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
    @PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<*>
) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend operator fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? =
        transform(wrapper.state.value, a, b, c, d, e)
}
