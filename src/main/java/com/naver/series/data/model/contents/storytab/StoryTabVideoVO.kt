/*
 * Serializable holder pairing a component type with a thumbnail URL and a video URL.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable

@Serializable
data class StoryTabVideoVO(
    val componentType: String,
    val thumbnailUrl: String,
    val videoUrl: String
)
