/*
 * Adapts a wrapper into a suspending one-argument function that emits and caches each value passed
 * in.
 */
package com.naver.series.core.ui

@PublishedApi
internal class CombineEmit10(@PublishedApi internal val wrapper: MemoryCachedStateFlowWrapper<Any?>) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) = wrapper.emitAndCache(value)
}
