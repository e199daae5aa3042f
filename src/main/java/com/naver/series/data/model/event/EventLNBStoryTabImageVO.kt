/*
 * Holds one serializable image entry: its URL and integer width and height, all required and
 * non-null.
 */
package com.naver.series.data.model.event

import kotlinx.serialization.Serializable

@Serializable
data class EventLNBStoryTabImageVO(
    val componentType: String,
    val imageUrl: String,
    val width: Int,
    val height: Int,
)
