/*
 * Moshi parses one genre entry from JSON into this class; thumbnail and genreCode may be null or
 * absent.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenreInfoDataResponse(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String,
    val thumbnail: String?,
    val genreCode: String?
)
