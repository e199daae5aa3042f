/*
 * Holds one genre for JSON parsing. isChecked starts false and is the only field that can change
 * later.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GenreInfoData(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String,
    val thumbnail: String?,
    val genreCode: String?,
    var isChecked: Boolean = false
)
