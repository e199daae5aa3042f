/*
 * Immutable value with two Int numbers and a Long viewDate, marked for both Moshi and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
public data class RecentReadContentsSyncItemRequest(
    public val contentsNo: Int,
    public val volumeNo: Int,
    public val viewDate: Long,
)
