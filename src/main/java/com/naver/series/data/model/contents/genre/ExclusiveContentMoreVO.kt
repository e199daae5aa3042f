/*
 * Serializable model carrying a single integer genre number and no other data.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class ExclusiveContentMoreVO(
    val genreNo: Int
)
