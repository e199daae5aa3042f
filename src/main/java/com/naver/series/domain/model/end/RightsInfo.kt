/*
 * Groups a use type and Long start and end values with an optional LimitOffline and BrazeEvent
 * list, both null unless passed.
 */
package com.naver.series.domain.model.end

import com.naver.series.domain.model.braze.BrazeEvent

data class RightsInfo(
    val useType: String,
    val rightStartDate: Long,
    val rightEndDate: Long,
    val limitOffline: LimitOffline? = null,
    val brazeEventList: List<BrazeEvent>? = null
)
