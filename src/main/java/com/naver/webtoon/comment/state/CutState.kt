/*
 * Carries a cut's category id and thumbnail URL, along with a callback that renders its background
 * image and one that opens all comments for a cut by id and index.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CutState(
    val categoryId: String,
    val cutThumbnailUrl: String,
    val cutBackgroundImage: (cutUrl: String, cutTitle: String, openCommentView: String, isTracked: Boolean, openCutAllComment: (cutId: String, cutIndex: String) -> Unit) -> Unit,
    val onNavigateCutAllComment: (cutId: String, cutIndex: String) -> Unit,
)
