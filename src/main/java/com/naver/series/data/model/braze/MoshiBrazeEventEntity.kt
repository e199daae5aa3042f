package com.naver.series.data.model.braze

import com.squareup.moshi.JsonClass

/**
 * The Moshi form of BrazeEventEntity: an event name and its untyped properties.
 */
@JsonClass(generateAdapter = true)
data class MoshiBrazeEventEntity(
    val eventName: String,
    val properties: Map<String, Any>? = null,
)
