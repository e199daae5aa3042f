/*
 * Serializable genre record holding its number, display name and service type.
 */
package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchGenreItemResponse(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String,
)
