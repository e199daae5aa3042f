/*
 * Holds what the memo editor shows; memoLength is computed once from memoText at construction.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

data class MemoEditorUiState(
    val highlightText: String,
    val memoText: String,
    val viewerPagePercentage: Int,
    val dateTime: String?,
    val bottomInfoViewVisibility: Boolean
) {
    val memoLength: Int = memoText.length
}
