package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * An extra badge: its type name and the text it shows.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class ExtraBadgeResponse(
    val dataType: String?,
    val data: Data,
) {
    @Serializable
    @JsonClass(generateAdapter = true)
    data class Data(
        val description: String,
    )
}
