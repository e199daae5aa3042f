/*
 * Pairs a start and end date, both held as Long values.
 */
package com.naver.series.domain.model.contentshome

data class LimitOffline (
        val startDate: Long,
        val endDate: Long
)
