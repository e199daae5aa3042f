/*
 * Pairs a deviceId with its list of request items, and @Keep keeps the class from being removed or
 * renamed by code shrinking.
 */
package com.naver.series.locker.recentread.model

import androidx.annotation.Keep

@Keep
data class RecentOpenContentsSyncRequestBody(
    val deviceId: String,
    val requestList: List<RecentOpenContentsSyncRequestItem>
)
