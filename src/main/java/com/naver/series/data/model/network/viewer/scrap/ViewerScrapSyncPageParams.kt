/*
 * Immutable paging state: a more-pages flag plus last update time and sequence.
 */
package com.naver.series.data.model.network.viewer.scrap

data class ViewerScrapSyncPageParams(
    val hasMore: Boolean,
    val lastUpdateTime: Long,
    val lastUpdateSequence: Long
)
