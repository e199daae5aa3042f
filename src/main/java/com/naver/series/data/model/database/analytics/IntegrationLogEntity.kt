/*
 * Action record with a required type, optional element name and string map; Parcelable and
 * Moshi-serializable.
 */
package com.naver.series.data.model.database.analytics

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class IntegrationLogEntity(
    val actionType: String,
    val elementName: String?,
    val properties: Map<String, String>?
) : Parcelable
