/*
 * Receives a TTS download exception and takes no action with it.
 */
package com.naver.series.feature.viewer.novel.activity

internal fun NovelViewerActivity.handleWebtoonTTSDownloadException(exception: Throwable) {
}
