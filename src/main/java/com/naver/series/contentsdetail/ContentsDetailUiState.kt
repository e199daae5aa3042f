/*
 * Holds the title shown in the detail screen's toolbar.
 */
package com.naver.series.contentsdetail

data class ContentsDetailUiState(
    val toolbarTitle: String
)
