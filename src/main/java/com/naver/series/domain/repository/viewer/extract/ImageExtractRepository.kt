/*
 * Contract for novel viewer image extraction: reading and replacing its settings, downloading a
 * background image into a File, storing background image URLs and listing extract assets.
 */
package com.naver.series.domain.repository.viewer.extract

import com.naver.series.domain.model.viewer.extract.ImageExtractAsset
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings
import java.io.File

interface ImageExtractRepository {
    fun getSettings(): NovelViewerImageExtractSettings

    fun setSettings(newSettings: NovelViewerImageExtractSettings)

    suspend fun fetchBackgroundImage(url: String): File

    fun saveBackgroundImageUrls(backgroundImageUrlList: List<String>)

    suspend fun getImageExtractAssetList(): List<ImageExtractAsset>
}
