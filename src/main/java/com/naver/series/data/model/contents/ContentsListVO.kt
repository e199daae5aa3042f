/*
 * Wraps a list of contents items with a hasMore flag for JSON decoding.
 */
package com.naver.series.data.model.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both Moshi and kotlinx.serialization set hasMore to true when the JSON omits it.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class ContentsListVO(
    val contentsList: List<ContentsDataVO>,
    val hasMore: Boolean = true
)
