/*
 * JSON model of a genre: a required number and name, and an optional type string.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Genre constructor(
    val genreNo: Int,
    val genreType: String?,
    val genreName: String
)
