/*
 * Serializable wrapper that carries only a genre number as an Int.
 */
package com.naver.series.data.model.contents.promotion

import kotlinx.serialization.Serializable

@Serializable
data class TimeDealMoreVO(
    val genreNo: Int
)
