/*
 * Holds a nullable service index, mapped by both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ServiceIndexModelVO(
    val serviceIndex: Int?
)
