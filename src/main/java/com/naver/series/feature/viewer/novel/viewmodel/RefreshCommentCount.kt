/*
 * Hands the title and volume ids unchanged to the view model's refreshVolumeState.
 */
package com.naver.series.feature.viewer.novel.viewmodel

private suspend inline fun refreshCommentCount(
    viewModel: NovelViewerViewModel,
    titleId: Int,
    volumeId: Int
) {
    viewModel.refreshVolumeState(titleId, volumeId)
}
