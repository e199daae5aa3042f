/*
 * Holds a dataType label plus the list of chat message strings.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessages(
    val dataType: String,
    val data: List<String>
)
