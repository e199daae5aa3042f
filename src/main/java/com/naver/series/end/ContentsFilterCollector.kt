/*
 * Wraps a downstream collector and forwards only values whose badge is non-null.
 */
package com.naver.series.end

import contents.BadgeHolder
import kotlinx.coroutines.flow.FlowCollector

class ContentsFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Passes on only values that carry a badge.
    override suspend fun emit(value: Any?) {
        // A null value skips getBadge through the safe call and is dropped, while a non-null value
        // that is not a BadgeHolder makes the cast throw.
        when ((value as BadgeHolder?)?.getBadge()) {
            null -> {
            }
            else -> collector.emit(value)
        }
    }

}
