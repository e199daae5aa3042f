/*
 * Serializable model with one integer field, genreNo, and nothing else to decode.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class GenreFreeMoreVO (
    val genreNo: Int
)
