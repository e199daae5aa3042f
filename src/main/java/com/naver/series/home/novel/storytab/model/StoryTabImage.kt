/*
 * Holds an image component's type, URL, width and height, read from JSON through Moshi.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryTabImage(
    val componentType: String,
    val imageUrl: String,
    val width: Int,
    val height: Int
)
