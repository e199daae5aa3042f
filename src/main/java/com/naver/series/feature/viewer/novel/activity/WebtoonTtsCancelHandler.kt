package com.naver.series.feature.viewer.novel.activity

/**
 * Cancelling only clears the pending model file update item.
 */
private fun NovelViewerActivity.cancelWebtoonTTSDownload() {
    getTtsViewModel().resetPendingModelFileUpdateItem()
}
