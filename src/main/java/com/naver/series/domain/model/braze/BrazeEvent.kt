/*
 * Pairs an event name with optional properties, which default to null rather than to an empty map.
 */
package com.naver.series.domain.model.braze

data class BrazeEvent(
    val eventName: String,
    val properties: Map<String, Any>? = null
)
