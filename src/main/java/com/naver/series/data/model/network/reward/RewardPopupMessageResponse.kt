/*
 * Carries the piece count of a reward popup, set up for both Moshi code generation and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.reward

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class RewardPopupMessageResponse(
        val pieceCount: Int
)
