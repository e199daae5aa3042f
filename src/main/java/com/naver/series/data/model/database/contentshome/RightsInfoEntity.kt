/*
 * Carries a useType string, rightStartDate and rightEndDate longs, and an optional limitOffline
 * and brazeEventList that default to null when omitted.
 */
package com.naver.series.data.model.database.contentshome

import com.naver.series.data.model.database.analytics.BrazeEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RightsInfoEntity(
        val useType: String,
        val rightStartDate: Long,
        val rightEndDate: Long,
        val limitOffline: LimitOfflineEntity? = null,
        val brazeEventList: List<BrazeEventEntity>? = null
)
