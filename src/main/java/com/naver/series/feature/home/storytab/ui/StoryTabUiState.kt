/*
 * Story tab screen state: either a loaded sub-tab with optional integration logs and a refresh
 * flag, or a failure with its exception.
 */
package com.naver.series.feature.home.storytab.ui

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.analytics.IntegrationLog

@Immutable
sealed interface StoryTabUiState {
	@Immutable
	data class Success(
		val uiState: SubTabUiState,
		val integrationLogList: List<IntegrationLog>?,
		val isRefreshing: Boolean = false,
	) : StoryTabUiState

	@Immutable
	data class Error(val exception: Exception) : StoryTabUiState
}
