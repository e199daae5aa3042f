/*
 * Exposes the wrapper's emitAndCache as a suspending one-argument function, so it can be passed
 * where a lambda is expected.
 */
package com.naver.series.core.ui

/**
 * CombineEmit 람다
 */
@PublishedApi
internal class CombineEmit4(@PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<Any?>) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) = wrapper.emitAndCache(value)
}
