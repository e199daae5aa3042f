package com.naver.series.data.model.network.recentread

import kotlinx.serialization.Serializable

/**
 * One page of the recent-read sync. retry asks the client to upload its legacy records again;
 * latestSyncDateTime is the sync time to store after the last page.
 */
@Serializable
data class RecentReadResponse(
    val contentsList: List<RecentReadContentsItemResponse>,
    val more: Boolean,
    val offset: Int? = null,
    val limit: Int? = null,
    val latestSyncDateTime: String,
    val retry: Boolean = false,
)
