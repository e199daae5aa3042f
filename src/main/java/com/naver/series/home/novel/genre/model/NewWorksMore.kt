/*
 * Holds a service type, an optional event filter type and a genre number; only the filter may be
 * null.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewWorksMore(
    val serviceType: ServiceType,

    val eventFilterType: String?,

    val genreNo: Int
)
