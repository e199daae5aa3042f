/*
 * Start and end Long values, read and written as JSON by LimitOfflineEntityJsonAdapter.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitOfflineEntity(
		val startDate: Long,
		val endDate: Long
)
