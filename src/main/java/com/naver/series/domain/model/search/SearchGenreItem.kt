/*
 * Identifies a genre by number and name within one service type.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.common.ServiceType

data class SearchGenreItem (
    val genreNo: Int,
    val genreName: String,
    val serviceType: ServiceType
)
