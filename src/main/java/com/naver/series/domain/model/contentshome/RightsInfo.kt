/*
 * Immutable record of a right's use type and time window; the offline limit and the event list
 * default to null.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.braze.BrazeEvent

data class RightsInfo(
    val useType: String,
    val rightStartDate: Long,
    val rightEndDate: Long,
    val limitOffline: LimitOffline? = null,
    val brazeEventList: List<BrazeEvent>? = null
)
