/*
 * Serializable record of one genre menu entry: its number, name, service type, thumbnail and view
 * type.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class GenreMenuVO(
    val genreNo: Int,
    val genreName : String,
    val serviceType : String,
    val thumbnail : String,
    val viewType : String,
)
