/*
 * Holds a list of ViewerScrapSyncModel entries for one ServiceType, plus the paging and sequence
 * values that come with it.
 */
package com.naver.series.data.model.viewer.scrap

import androidx.annotation.Keep

import com.naver.series.domain.model.ServiceType

@Keep
data class ViewerScrapSyncResponse(
    val hasMore: Boolean,
    val lastUpdateForNextPage: Long,
    val lastScrapSequence: Long,
    val serviceType: ServiceType,
    val syncList: List<ViewerScrapSyncModel>
)
