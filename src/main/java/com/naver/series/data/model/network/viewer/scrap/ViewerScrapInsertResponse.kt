/*
 * Response model holding one nullable scrap sequence number, readable by Moshi or
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer.scrap

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerScrapInsertResponse(
    val scrapSequence: Long?
)
