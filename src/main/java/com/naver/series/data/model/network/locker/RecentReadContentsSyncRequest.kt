/*
 * Request body listing recently read contents to sync for one device, serializable by both
 * kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RecentReadContentsSyncRequest(
    val deviceId: String,
    val requestList: List<RecentReadContentsSyncItemRequest>
)
