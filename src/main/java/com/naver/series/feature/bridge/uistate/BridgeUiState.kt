/*
 * Represents the bridge screen as one of three states: loading, loaded content, or a failure that
 * carries its cause.
 */
package com.naver.series.feature.bridge.uistate

import androidx.paging.Pager
import com.naver.series.domain.model.bridge.BridgeContentsItem

internal sealed interface BridgeUiState {
	data object Loading : BridgeUiState
	/**
	 * Items from the pager load separately from the top-fixed list, which arrives complete.
	 */
	data class Loaded(
		val topFixContentsList: List<BridgeContentsItem>,
		val headerTitle: String?,
		val headerDescription: String?,
		val title: String?,
		val agreeAdultAppointed: Boolean,
		val pager: Pager<Int, BridgeContentsItem>
	) : BridgeUiState

	data class Error(val cause: Throwable) : BridgeUiState

}
