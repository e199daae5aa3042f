/*
 * Carries the right dates for one volume of one contents item; both Moshi and kotlinx
 * serialization can map it.
 */
package com.naver.series.data.model.network.right

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class RightHistoryResponse(
    val contentsNo: Int,
    val volumeNo: Int,
    val rightEndDate: String?,
    val rightStartDate: String?
)
