package com.naver.series.data.model.appsflyer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.AnyValueSerializer

/**
 * Property values may be of any type; AnyValueSerializer handles them for kotlinx serialization.
 */
@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class AppsFlyerEventVO(
    @SerialName("eventName")
    val eventName: String,
    @SerialName("properties")
    val properties: Map<String, @Serializable(with = AnyValueSerializer::class) Any?>,
)
