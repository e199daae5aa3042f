package com.naver.series.feature.viewer.novel.activity

private fun NovelViewerActivity.handleWebtoonTTSDownloadException(exception: Throwable) {
}
