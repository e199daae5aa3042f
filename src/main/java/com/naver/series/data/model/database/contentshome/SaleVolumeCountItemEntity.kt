/*
 * Pairs an integer count with a unit string, read and written as JSON by Moshi.
 */
package com.naver.series.data.model.database.contentshome

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SaleVolumeCountItemEntity(
    val countPrefix: Int,
    val unitPostfix: String
)
