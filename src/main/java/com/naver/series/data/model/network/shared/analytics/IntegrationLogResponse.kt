/*
 * Holds an action type, optional element name and optional string properties, readable by Moshi or
 * kotlinx.serialization and parcelable.
 */
package com.naver.series.data.model.network.shared.analytics

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@kotlinx.serialization.Serializable
class IntegrationLogResponse(
    val actionType: String,
    val elementName: String?,
    val properties: Map<String, String>?
) :Parcelable
