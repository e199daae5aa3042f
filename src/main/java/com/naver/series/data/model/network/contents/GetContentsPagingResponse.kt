/*
 * Describes one page of a contents listing for both Moshi and kotlinx.serialization, with each
 * entry wrapping one ContentsResponse.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class GetContentsPagingResponse(
    val contentsList: List<Contents>,
    val hasMore: Boolean = true
) {
    @Serializable
    @JsonClass(generateAdapter = true)
    data class Contents(
        val data: ContentsResponse
    )
}
