/*
 * Serializable value pairing a numeric tag sequence with its tag name.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class TagItemVO(
    val tagSequence: Int,
    val tagName: String
)
