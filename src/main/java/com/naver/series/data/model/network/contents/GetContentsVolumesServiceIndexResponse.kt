/*
 * Carries a single optional service index, which may be null or absent in the response.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GetContentsVolumesServiceIndexResponse(
    val serviceIndex: Int?
)
