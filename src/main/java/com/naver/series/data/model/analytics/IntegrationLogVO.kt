/*
 * Holds an action type, an optional element name and optional string-to-string properties, with
 * Moshi, kotlinx.serialization and Parcelize support for converting or passing it.
 */
package com.naver.series.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
class IntegrationLogVO(
    val actionType: String,
    val elementName: String?,
    val properties: Map<String, String>?
) : Parcelable
