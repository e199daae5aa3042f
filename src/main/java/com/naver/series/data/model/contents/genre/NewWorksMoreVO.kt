/*
 * Serializable record of a genre number and service type, with an event filter that may be null.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class NewWorksMoreVO(
    val serviceType : String,
    val eventFilterType : String?,
    val genreNo: Int,
)
