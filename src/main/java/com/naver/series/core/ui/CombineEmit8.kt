/*
 * Wraps emitAndCache as a suspending function value; each call emits the value to the wrapper's
 * state and caches it.
 */
package com.naver.series.core.ui

@PublishedApi
internal class CombineEmit8(@PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<Any?>) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) = wrapper.emitAndCache(value)
}
