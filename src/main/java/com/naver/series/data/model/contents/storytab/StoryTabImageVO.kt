/*
 * Describes one serializable story-tab image: its URL plus width and height.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable

@Serializable
data class StoryTabImageVO(
    val componentType: String,
    val imageUrl: String,
    val width: Int,
    val height: Int
)
