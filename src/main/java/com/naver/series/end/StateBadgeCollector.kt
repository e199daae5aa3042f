/*
 * Converts each end-contents response into exactly one StateBadge by enum name and emits it
 * downstream.
 */
package com.naver.series.end

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.model.EndContentsResponse
import kotlinx.coroutines.flow.FlowCollector

class StateBadgeCollector(
    private val collector: FlowCollector<StateBadge>
) : FlowCollector<EndContentsResponse> {
    // Unknown or missing badge types fall back to NONE.
    override suspend fun emit(value: EndContentsResponse) {
        collector.emit(
            (try {
                // valueOf needs an exact, case-sensitive constant name, so any other spelling
                // counts as unknown.
                value.contentsStateBadgeType?.let {
                    StateBadge.valueOf(it)
                }
            } catch (e: Exception) {
                null
            }) ?: StateBadge.NONE
        )
    }
}
