/*
 * Describes a service: in JSON, the name, type and genres are required, and the thumbnail may be
 * null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServiceData(
    val serviceName: String,
    val serviceType: String,
    val thumbnail: String?,
    val genres: List<GenreInfoData>
)
