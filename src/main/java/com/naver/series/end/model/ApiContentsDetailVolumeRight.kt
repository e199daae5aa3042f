/*
 * Holds a right's start and end date strings and its use type, all of them required.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiContentsDetailVolumeRight(
    val rightEndDate: String,
    val rightStartDate: String,
    val useType: String
)
