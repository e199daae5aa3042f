/*
 * Holds one scrap sync reply: a list of synced items, paging markers and a service type, readable
 * by both Moshi and kotlinx.serialization through its annotations.
 */
package com.naver.series.data.model.network.viewer.scrap

import androidx.annotation.Keep
import com.naver.series.domain.model.common.ServiceType
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerScrapSyncResponse(
    val hasMore: Boolean,
    val lastUpdateForNextPage: Long,
    val lastScrapSequence: Long,
    val serviceType: ServiceType,
    val syncList: List<ViewerScrapSyncItemResponse>
)
