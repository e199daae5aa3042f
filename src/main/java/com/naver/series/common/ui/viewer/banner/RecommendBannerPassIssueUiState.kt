/*
 * Tracks issuing a pass from a recommendation banner: idle, loading, failed with an optional
 * cause, or issued with the resulting pass.
 */
package com.naver.series.common.ui.viewer.banner

import com.naver.series.domain.model.contentshome.RecommendBannerPassIssue

sealed class RecommendBannerPassIssueUiState {
    data object Idle : RecommendBannerPassIssueUiState()
    data object Loading : RecommendBannerPassIssueUiState()
    data class Error(val cause: Throwable?) : RecommendBannerPassIssueUiState()
    data class Issued(val issuedPassResult: RecommendBannerPassIssue) : RecommendBannerPassIssueUiState()
}
