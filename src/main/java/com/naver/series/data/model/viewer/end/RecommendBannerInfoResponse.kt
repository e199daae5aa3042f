/*
 * Holds a recommend banner number and its mapped contents number, serializable through both Moshi
 * and kotlinx.serialization.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class RecommendBannerInfoResponse(
    val recommendBannerNo: Int,
    val mappingContentsNo: Int
) {

}
