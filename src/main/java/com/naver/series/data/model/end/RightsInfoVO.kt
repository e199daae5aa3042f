/*
 * Data model read and written by both kotlinx.serialization and Moshi; the first three fields are
 * required, while limitOffline and brazeEventList default to null.
 */
package com.naver.series.data.model.end

import com.naver.series.data.model.braze.BrazeEventEntity

import kotlinx.serialization.Serializable

import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class RightsInfoVO(
	val useType: String,
	val rightStartDate: Long,
	val rightEndDate: Long,
	val limitOffline: LimitOfflineVO? = null,
	val brazeEventList: List<BrazeEventEntity>? = null,
)
