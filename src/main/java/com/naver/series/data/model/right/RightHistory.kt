/*
 * Records a content and volume number with optional start and end date strings, serializable
 * through both kotlinx and Moshi.
 */
package com.naver.series.data.model.right

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class RightHistory(
    val contentsNo: Int,
    val volumeNo: Int,
    val rightEndDate: String?, // 종료일자
    val rightStartDate: String?, // 시작일자
)
