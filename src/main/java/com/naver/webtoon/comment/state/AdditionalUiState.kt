/*
 * Holds an optional composable slot that is given a bringIntoView callback; null means no slot.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
data class AdditionalUiState(
    val bestCommentBottomView: (@Composable (bringIntoView: () -> Unit) -> Unit)? = null,
)
