package com.naver.series.data.model.appsflyer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.naver.series.data.model.network.shared.serializer.AnySerializer

/**
 * Property values may be of any type; AnySerializer handles them for kotlinx serialization.
 */
@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class AppsFlyerEventVO(
    @SerialName("eventName")
    val eventName: String,
    @SerialName("properties")
    val properties: Map<String, @Serializable(with = AnySerializer::class) Any?>,
)
