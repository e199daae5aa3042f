/*
 * Moshi record of contents and volume numbers, plus nullable right start and end date strings.
 */
package com.naver.series.right.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RightHistory(
        val contentsNo: Int,
        val volumeNo: Int,
        val rightEndDate: String?,
        val rightStartDate: String?
)
