/*
 * Holds an analytics event name and untyped, nullable properties, readable by Moshi's generated
 * adapter and by kotlinx.serialization via AnySerializer.
 */
package com.naver.series.data.model.network.shared.analytics

import com.naver.series.data.model.network.shared.serializer.AnySerializer
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class AppsFlyerEventResponse(
    val eventName: String,
    val properties: Map<String, @Serializable(with = AnySerializer::class) Any?>
)
