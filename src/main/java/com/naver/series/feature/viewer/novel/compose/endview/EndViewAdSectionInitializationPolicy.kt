/*
 * Decides whether an ad section should be initialized by comparing its session key pair with the
 * expected one, and returns a Decision with a skip reason when it should not.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.compose.toSessionKeyPair

/**
 * AD 섹션 초기화 여부를 판단합니다.
 */
internal object EndViewAdSectionInitializationPolicy {

    enum class SkipReason {
        INVALID_AD_SECTION_SESSION,
        SESSION_MISMATCH,
    }

    data class Decision(
        val shouldInitialize: Boolean,
        val skipReason: SkipReason? = null,
    )

    fun decideInitialization(
        uiState: EndViewSectionUiState.AdSection,
        expectedSession: Pair<Int, Int>?,
    ): Decision {
        /**
         * No expected session means no check, so initialization always proceeds.
         */
        if (expectedSession == null) {
            return Decision(shouldInitialize = true)
        }
        /**
         * A section whose key pair can't be built is skipped as invalid.
         */
        val adSessionId = uiState.toSessionKeyPair()
            ?: return Decision(
                shouldInitialize = false,
                skipReason = SkipReason.INVALID_AD_SECTION_SESSION,
            )
        /**
         * Pairs compare by value, so both parts must match.
         */
        if (adSessionId != expectedSession) {
            return Decision(
                shouldInitialize = false,
                skipReason = SkipReason.SESSION_MISMATCH,
            )
        }
        return Decision(shouldInitialize = true)
    }
}
