package com.naver.series.domain.repository.viewer.extract

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings

interface ImageExtractRepository {
    fun getSettings(): NovelViewerImageExtractSettings
    fun setSettings(newSettings: NovelViewerImageExtractSettings)

    /**
     * Only adding and clearing backgrounds suspend; the settings calls and saving the URL list are
     * synchronous.
     */
    suspend fun addBackgroundImage(backgroundUrl: String)
    fun saveBackgroundImageUrls(backgroundImageUrlList: List<String>)
    suspend fun clearBackgroundImages()
}
