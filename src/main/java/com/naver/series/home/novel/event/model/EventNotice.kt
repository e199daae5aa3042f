/*
 * A labelled notice line made of a required label and its description text.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventNotice(
    val label: String,
    val description: String
)
