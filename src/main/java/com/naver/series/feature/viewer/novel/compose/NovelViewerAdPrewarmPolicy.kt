/*
 * Decides whether to prewarm the end-view ad and returns a decision that carries the first failed
 * check as its skip reason. The checks run in a fixed order: existing preload, continue mode, ad
 * section present, viewer session set, ad section session readable, and finally equality of the
 * two (contentsNo, volumeNo) pairs.
 */
package com.naver.series.feature.viewer.novel.compose

import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

internal object NovelViewerAdPrewarmPolicy {

    enum class SkipReason {
        ALREADY_PRELOADED,
        CONTINUE_MODE,
        MISSING_AD_SECTION,
        INVALID_VIEWER_SESSION,
        INVALID_AD_SECTION_SESSION,
        SESSION_MISMATCH,
    }

    data class Decision(
        val shouldPrewarm: Boolean,
        val skipReason: SkipReason? = null,
    )

    fun evaluate(
        hasPreloadedEndViewAd: Boolean,
        isContinueViewingMode: Boolean,
        endViewAdSection: EndViewSectionUiState.AdSection?,
        adVisibilitySessionKey: NovelViewerAdVisibilitySessionKey,
    ): Decision {
        /**
         * An existing preload wins over every other reason, even when the ad section is also
         * missing.
         */
        if (hasPreloadedEndViewAd) {
            return Decision(shouldPrewarm = false, skipReason = SkipReason.ALREADY_PRELOADED)
        }
        if (isContinueViewingMode) {
            return Decision(shouldPrewarm = false, skipReason = SkipReason.CONTINUE_MODE)
        }

        val adSection = endViewAdSection
            ?: return Decision(shouldPrewarm = false, skipReason = SkipReason.MISSING_AD_SECTION)

        return when (adVisibilitySessionKey) {
            is NovelViewerAdVisibilitySessionKey.Session -> {
                val viewerSession: Pair<Int, Int> = adVisibilitySessionKey.contentsNo to adVisibilitySessionKey.volumeNo
                val adSectionSession = adSection.toSessionKeyPair()
                    ?: return Decision(
                        shouldPrewarm = false,
                        skipReason = SkipReason.INVALID_AD_SECTION_SESSION,
                    )
                // Pair equality compares both parts, so viewer (10, 3) against section (10, 4) is
                // a mismatch.
                if (viewerSession != adSectionSession) {
                    Decision(shouldPrewarm = false, skipReason = SkipReason.SESSION_MISMATCH)
                } else {
                    Decision(shouldPrewarm = true)
                }
            }
            // Unset is reached only after the ad section check passes, so a missing section is
            // reported first.
            NovelViewerAdVisibilitySessionKey.Unset -> {
                Decision(shouldPrewarm = false, skipReason = SkipReason.INVALID_VIEWER_SESSION)
            }
        }
    }
}
