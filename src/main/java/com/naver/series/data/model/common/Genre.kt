/*
 * Holds one genre entry as a kotlinx-serializable value for encoding and decoding.
 */
package com.naver.series.data.model.common

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val viewType: String,
    val genreName: String,
    val genreNo: Int,
    val serviceType: String,
    val thumbnail: String,
)
