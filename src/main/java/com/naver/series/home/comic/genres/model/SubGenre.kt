/*
 * Holds a sub-genre number and name, read and written as JSON through Moshi.
 */
package com.naver.series.home.comic.genres.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubGenre(
    val genreNo: Int,
    val genreName: String
)
