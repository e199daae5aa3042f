/*
 * Holds one serializable genre entry with its number, name and service type.
 */
package com.naver.series.data.model.network.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchGenreItemResponse(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String
)
