/*
 * Holds one entry's contents number, volume number and Long viewDate, and @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package com.naver.series.locker.recentread.model

import androidx.annotation.Keep

@Keep
data class RecentOpenContentsSyncRequestItem(
    val contentsNo: Int,
    val volumeNo: Int,
    val viewDate: Long
)
