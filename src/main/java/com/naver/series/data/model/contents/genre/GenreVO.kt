/*
 * Serializable genre record holding number, name and service type, plus an IntegrationLogVO list
 * that defaults to null when absent.
 */
package com.naver.series.data.model.contents.genre

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
class GenreVO(
    val genreNo: Int,
    val genreName: String,
    val serviceType: String,
    val integrationLogList: List<IntegrationLogVO>? = null
)
