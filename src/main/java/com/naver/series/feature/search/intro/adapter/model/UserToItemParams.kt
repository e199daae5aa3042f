package com.naver.series.feature.search.intro.adapter.model

import com.naver.series.feature.search.intro.UserToItemUiState

/**
 * Callbacks and the shown item count shared by the user-to-item section's items.
 */
data class UserToItemParams(
    val onGoToItemHome: (UserToItemUiState) -> Unit,
    val onImpression: (UserToItemUiState) -> Unit,
    val onClickMore: (Any) -> Unit,
    val maxItemCount: Int,
)
