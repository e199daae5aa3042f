/*
 * Reward states, mapped from a reward callback's server code.
 */
package com.naver.gfpsdk.internal.mediation

import com.naver.gfpsdk.internal.services.reward.RewardCallbackResponse

/**
 * @suppress
 */
enum class RewardStatus {
    IDLE,
    WAIT,
    SUCCESS,
    FAIL;

    /**
     * The value is the declaration position, IDLE 0 through FAIL 3, so reordering the constants
     * changes it.
     */
    fun toInt() = ordinal

    companion object {
        @JvmStatic
        fun fromServerResponse(value: RewardCallbackResponse?): RewardStatus {
            // A null response, a missing code or a non-numeric code gives null and falls to WAIT.
            // For example, "250" gives WAIT, "500" gives FAIL and "-1" gives WAIT.
            val code = value?.code?.toIntOrNull()
            return when (code) {
                0 -> SUCCESS
                in 1..199 -> FAIL
                in 200..299 -> WAIT
                in 300..899 -> FAIL
                999 -> WAIT
                else -> WAIT
            }
        }
    }
}
