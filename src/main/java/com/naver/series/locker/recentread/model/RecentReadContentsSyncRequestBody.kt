package com.naver.series.locker.recentread.model

/**
 * 최근 본 작품 동기화 (clientStorage to Server) Request Body
 */
data class RecentReadContentsSyncRequestBody(
    val deviceId: String,
    val requestList: List<RecentReadContentsSyncRequestItem>
)
