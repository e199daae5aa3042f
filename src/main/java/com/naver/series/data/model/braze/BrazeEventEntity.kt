/*
 * Holds an event name and an optional map of property values of any type. It can be serialized by
 * kotlinx (values through AnySerializer) or by Moshi, and passed as a Parcelable, where @RawValue
 * admits the Any? values.
 */
package com.naver.series.data.model.braze

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable
import com.naver.series.data.model.network.shared.serializer.AnySerializer

@Serializable
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class BrazeEventEntity(
    val eventName: String,
    val properties: Map<String, @RawValue @Serializable(with = AnySerializer::class) Any?>? = null
) : Parcelable
