/*
 * Pairs a start and end Long, with no check on their order.
 */
package com.naver.series.domain.model.end

data class LimitOffline(
    val startDate: Long,
    val endDate: Long
)
