/*
 * Event name plus optional property map, with a Moshi-generated JSON adapter.
 */
package com.naver.series.data.model.database.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrazeEventEntity(
    val eventName: String,
    val properties: Map<String, Any>? = null
)
