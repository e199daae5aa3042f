/*
 * Extracts recommendBanner from a ContentsViewUiState input; the cast to O on return is unchecked,
 * so O must match that field's type.
 */
package com.naver.series.viewer

import androidx.arch.core.util.Function

import com.naver.series.viewer.ui.state.ContentsViewUiState

internal class RecommendBannerMap<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        val value = input as ContentsViewUiState
        val recommendBanner = value.recommendBanner
        @Suppress("UNCHECKED_CAST")
        return recommendBanner as O
    }
}
