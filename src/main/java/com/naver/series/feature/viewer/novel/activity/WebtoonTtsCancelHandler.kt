package com.naver.series.feature.viewer.novel.activity

/**
 * Cancelling only clears the pending model file update item.
 */
internal fun NovelViewerActivity.cancelWebtoonTTSDownload() {
    getTtsViewModel().resetPendingModelFileUpdateItem()
}
