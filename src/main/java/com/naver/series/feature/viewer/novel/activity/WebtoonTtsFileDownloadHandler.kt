package com.naver.series.feature.viewer.novel.activity

import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem

/**
 * The name mentions a service, but this only notifies the TTS view model.
 */
internal fun NovelViewerActivity.startWebtoonTTSFileDownloadService(
    modelFileInfo: WebtoonTTSModelFileUpdateInfoItem,
    modelFileUnzip: Boolean
) {
    getTtsViewModel().onTtsModelFileUpdate(modelFileInfo, modelFileUnzip)
}
