/*
 * Callbacks for a cut thumbnail dialog. One paints the image at a requested height and reports the
 * result, a fallback reports errors, and the third navigates from the dialog to the cut.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

@Stable
data class CutThumbnailState(
    val cutThumbnailDialogImagePainter: (cutUrl: String, requestHeight: String, onResult: () -> Unit) -> Unit,
    val cutThumbnailDialogImageFallBack: (cutUrl: String, requestHeight: String, onError: () -> Unit) -> Unit,
    val onNavigateToCutFromThumbnailDialog: (openCommentView: String, isTracked: String, openCutAllComment: String) -> Unit,
)
