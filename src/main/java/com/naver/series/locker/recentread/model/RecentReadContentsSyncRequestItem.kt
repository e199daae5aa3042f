package com.naver.series.locker.recentread.model

/**
 * 최근 본 작품 동기화 (clientStorage to Server) Request List Item
 */
data class RecentReadContentsSyncRequestItem(
    val contentsNo: Int,
    val volumeNo: Int,
    val viewDate: Long
)
