/*
 * Stores image-extract settings in a preference and caches downloaded background images as files
 * in the app's files directory. getSettings reads four preference values into a settings object,
 * and setSettings writes back only the ones that changed. fetchBackgroundImage names each cache
 * file after the URL's hash and downloads through downloadFile only when that file is missing.
 * saveBackgroundImageUrls prunes every file whose name is not the hash of a kept URL, and the
 * asset list is fetched from the API and mapped.
 */
package com.naver.series.data.viewer.repository.extract

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.viewer.ImageExtractPreference
import com.naver.series.data.mapper.viewer.novel.extract.ImageExtractAssetMapper
import com.naver.series.domain.model.viewer.extract.ImageExtractAsset
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File

class ImageExtractRepositoryImpl(
    private val applicationContext: Context,
    private val preference: ImageExtractPreference,
    private val seriesApiService: SeriesApiService,
    private val imageExtractAssetMapper: ImageExtractAssetMapper,
    private val resourceDownloadClient: OkHttpClient,
) : ImageExtractRepository {

    override fun getSettings(): NovelViewerImageExtractSettings {
        return NovelViewerImageExtractSettings(
            backgroundImageIndex = preference.backgroundImageIndex,
            fontFamilyIndex = preference.fontFamilyIndex,
            fontScaleLevel = preference.fontScaleLevel,
            sizeInfoIndex = preference.sizeInfoIndex,
        )
    }

    /**
     * Compares each field with the stored value and assigns only the fields that differ, so
     * unchanged preferences are not rewritten; the let block returns Unit.
     */
    override fun setSettings(newSettings: NovelViewerImageExtractSettings) = getSettings().let {
        if (it.backgroundImageIndex != newSettings.backgroundImageIndex) {
            preference.backgroundImageIndex = newSettings.backgroundImageIndex
        }
        if (it.fontFamilyIndex != newSettings.fontFamilyIndex) {
            preference.fontFamilyIndex = newSettings.fontFamilyIndex
        }
        if (it.fontScaleLevel != newSettings.fontScaleLevel) {
            preference.fontScaleLevel = newSettings.fontScaleLevel
        }
        if (it.sizeInfoIndex != newSettings.sizeInfoIndex) {
            preference.sizeInfoIndex = newSettings.sizeInfoIndex
        }
        return@let
    }

    /**
     * Runs on the IO dispatcher because it blocks on disk and network. An existing file is
     * returned as is, so a cached image is never downloaded again.
     */
    override suspend fun fetchBackgroundImage(url: String): File = withContext(Dispatchers.IO) {
        val directory = File(applicationContext.filesDir, "image_extract_assets").apply {
            mkdirs()
        }
        // The same URL always maps to the same file name; for example, if hashCode returns -42,
        // the file is named "-42".
        File(directory, hashUrl(url)).apply {
            if (!exists()) {
                // On any failure, the created or partly written file is deleted before rethrowing,
                // so a later call finds it missing and downloads again instead of returning a
                // truncated image.
                try {
                    createNewFile()
                    downloadFile(backgroundUrl = url, imageFile = this)
                } catch (t: Throwable) {
                    delete()
                    throw t
                }
            }
        }
    }

    // Deletes cached images whose URL is not in the given list.
    override fun saveBackgroundImageUrls(backgroundImageUrlList: List<String>) {
        val savedFileHashList = backgroundImageUrlList.map(::hashUrl)
        // listFiles returns null when the directory does not exist yet, and then nothing is
        // deleted. An empty URL list deletes every cached file.
        File(applicationContext.filesDir, "image_extract_assets").listFiles()?.forEach {
            if (it.name !in savedFileHashList) {
                it.delete()
            }
        }
    }

    private fun downloadFile(backgroundUrl: String, imageFile: File) {
        val request = Request.Builder().url(backgroundUrl).build()
        // Blocks until the response arrives; response.use closes it when the block exits,
        // including on a thrown check.
        val response = FirebasePerfOkHttpClient.execute(resourceDownloadClient.newCall(request))
        response.use { _ ->
            check(response.isSuccessful) { "Failed to download background image: ${response.code}" }
            val source = checkNotNull(response.body?.source()) {
                "Failed to get background image buffered source"
            }
            val sink = imageFile.sink().buffer()

            // Streams the whole body into the file; sink.use flushes and closes the sink even if
            // writeAll throws.
            sink.use { it.writeAll(source) }
        }
    }

    override suspend fun getImageExtractAssetList(): List<ImageExtractAsset> {
        return seriesApiService.getExtractBackgroundImages().bodyOrThrow().map {
            // The novel viewer asset carries the same three fields as the repository's one.
            imageExtractAssetMapper.map(it).run { ImageExtractAsset(thumbnailUrl, backgroundUrl, fontColor) }
        }
    }

    private fun hashUrl(url: String): String {
        return url.hashCode().toString()
    }

    companion object
}
