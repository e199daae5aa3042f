/*
 * Kotlin-serialization model for a sub-genre: number, name, optional service type and event
 * category, and optional integration logs.
 */
package com.naver.series.data.model.genre

import com.naver.series.data.model.network.response.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class SubGenreVO(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String?,
    val eventCategory: String?,
    val integrationLogList: List<IntegrationLogResponse>?
)
