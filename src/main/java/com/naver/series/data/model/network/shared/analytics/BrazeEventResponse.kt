/*
 * Carries an analytics event name and optional properties, decodable by Moshi or
 * kotlinx.serialization and parcelable.
 */
package com.naver.series.data.model.network.shared.analytics

import android.os.Parcelable
import com.naver.series.data.model.network.shared.serializer.AnySerializer
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Untyped property values go through AnySerializer for kotlinx and are parceled as raw values.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@kotlinx.serialization.Serializable
data class BrazeEventResponse(
    val eventName: String,
    val properties: Map<String, @RawValue @kotlinx.serialization.Serializable(with = AnySerializer::class) Any?>? = null,
) :Parcelable
