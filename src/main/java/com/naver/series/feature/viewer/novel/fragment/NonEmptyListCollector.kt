/*
 * Forwards a value to the wrapped collector only when it is a non-empty list, and silently drops
 * empty lists.
 */
package com.naver.series.feature.viewer.novel.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>).takeUnless { it.isEmpty() }
            ?.let {
                collector.emit(value)
            }
    }
}
