/*
 * Holds an extra badge as a nullable data type plus a required data object with a description,
 * readable by both kotlinx serialization and Moshi under the same JSON names.
 */
package com.naver.series.data.model.badge

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ExtraBadgeEntity(
    @SerialName("dataType")
    val dataType: String?,
    @SerialName("data")
    val data: DataEntity
) {
    @Serializable
    @JsonClass(generateAdapter = true)
    data class DataEntity(
        @SerialName("description")
        val description: String
    )
}
