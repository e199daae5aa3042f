/*
 * Holds one promotion ticket's sequence, use type, issue count and issued flag, read from JSON
 * through Moshi.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlusFreePromotionModel(
        val ticketSequence: Long,
        // 타입
        val useType: String,
        // 발급수
        val issueCount: Int,
        // 발급여부
        val issued: Boolean
)
