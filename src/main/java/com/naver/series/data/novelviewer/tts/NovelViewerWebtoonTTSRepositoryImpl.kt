/*
 * Manages a downloadable TTS model file. It fetches update info from the API, streams the file
 * into the cache directory through a temporary file, and records its version and name in shared
 * preferences. It then uses those saved values to answer version and state queries and to clean up
 * older files. One MutableStateFlow of download state is shared: downloadFile,
 * getWebtoonTTSFileUpdateInfo and updateTtsDownloadState write to it, and observers read it. The
 * expected order is to fetch update info, pass it to downloadFile, and only later call
 * deleteOutdatedWebtoonTTSFiles, which keeps just the file name saved by a successful download.
 */
package com.naver.series.data.novelviewer.tts

import android.os.StatFs
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.core.exception.NoSpaceLeftException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider
import com.naver.series.data.mapper.viewer.novel.NovelViewerTTSVoiceMapper
import com.naver.series.data.mapper.viewer.novel.WebtoonTTSFileUpdateInfoMapper
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.domain.model.viewer.NovelViewerResourceVersion
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSFileState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

class NovelViewerWebtoonTTSRepositoryImpl @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val seriesApiService: SeriesApiService,
    private val webtoonTTSFileUpdateInfoMapper: WebtoonTTSFileUpdateInfoMapper,
    private val seriesFileProvider: SeriesFileProvider,
    private val seriesTTSVoiceProvider: SeriesTTSVoiceProvider,
    private val novelViewerTTSVoiceMapper: NovelViewerTTSVoiceMapper
) : NovelViewerWebtoonTTSRepository {
    /**
     * Holds the most recent call started by downloadFile so the cancellation path can abort it;
     * each new download overwrites it.
     */
    private var currentCall: Call? = null

    /**
     * Starts as Idle. Being a StateFlow, an emitted state equal to the current one is not
     * delivered again to collectors.
     */
    private val downloadState =
        MutableStateFlow<WebtoonTTSDownloadState>(WebtoonTTSDownloadState.Idle)

    /**
     * Called only after the rename succeeds. The saved version feeds getTtsResourceVersion and
     * listenWebtoonTTSFileState, and the saved name decides which file
     * deleteOutdatedWebtoonTTSFiles keeps.
     */
    private fun saveModelFileInfo(item: WebtoonTTSModelFileUpdateInfoItem) {
        defaultSharedPreference.setWebtoonTtsModelVersion(item.version)
        defaultSharedPreference.setWebtoonTtsModelFileName(item.fileName)
    }

    /**
     * Returns how many files were actually deleted. A missing directory returns 0 and leaves the
     * dictionary preferences untouched; a failed deletion does not stop the others.
     */
    private fun cleanUpLegacyDictionaryFiles(): Int {
        val dictionaryDir = seriesFileProvider.filesDir2
        if (!dictionaryDir.exists()) {
            return 0
        }
        // listFiles gives null for a non-directory or on an I/O error, so the count is then 0.
        val files = dictionaryDir.listFiles().orEmpty()
        val deletedCount = files.count { it.delete() }
        // Deleting a directory succeeds only when it is empty; the result is ignored.
        dictionaryDir.delete()
        defaultSharedPreference.clearWebtoonTtsDictionary()
        Timber.d("cleanUpLegacyDictionaryFiles: dictionary 파일 ${deletedCount}개 삭제, 디렉토리 및 preferences 제거 완료")
        return deletedCount
    }

    /**
     * Logs instead of throwing, so one undeletable file does not stop a batch.
     */
    private fun deleteFile(file: File): Boolean {
        val deleted = file.delete()
        if (!deleted) {
            Timber.w("파일 삭제 실패: ${file.absolutePath}")
        }
        return deleted
    }

    /**
     * A null or blank name returns 0 without deleting anything, so a missing saved name never
     * empties the directory. Example: with a.bin, b.bin and b.bin.tmp and current name b.bin, it
     * deletes a.bin and b.bin.tmp, returning 2 if both succeed; subdirectories are kept.
     */
    private fun deleteFilesExcept(dir: File, currentFileName: String?): Int {
        if (currentFileName.isNullOrBlank()) return 0
        val filesToDelete = dir.listFiles()?.filter {
            it.isFile && it.name != currentFileName
        }
        return filesToDelete?.count { deleteFile(it) } ?: 0
    }

    /**
     * 파일 [dir]이 [requiredBytes] + [marginBytes] 만큼의 여유 공간을 갖고 있는지 확인한다.
     * 여유 공간이 부족하면 [NoSpaceLeftException]을 발생시킨다.
     */
    private fun ensureFreeSpace(dir: File, requiredBytes: Long, marginBytes: Long = 10 * 1024 * 1024L) {
        // Example: requiring 50 MB with the default 10 MB margin needs at least 60 MB available,
        // so 55 MB throws.
        val availableBytes = StatFs(dir.absolutePath).availableBytes
        if (availableBytes < marginBytes + requiredBytes) {
            throw NoSpaceLeftException(dir.path, availableBytes, requiredBytes)
        }
    }

    override fun observeTtsDownloadProgress(): StateFlow<WebtoonTTSDownloadState> =
        downloadState

    /**
     * Non-cancellation failures are emitted as Failed and swallowed. Cancellation emits Failed and
     * is then rethrown.
     */
    override suspend fun downloadFile(
        downloadInfo: WebtoonTTSModelFileUpdateInfoItem,
        isUpdate: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // Used for both the space check and the percent; a size of zero or less keeps the
            // percent at 0.
            val totalBytes = downloadInfo.sizeValue
            var lastPercent = 0
            var downloadedBytes = 0L
            try {
                ensureFreeSpace(seriesFileProvider.getDownloadDir(), totalBytes)
                val request = Request.Builder()
                    .url(downloadInfo.src)
                    .build()
                val call = okHttpClient.newCall(request)
                currentCall = call
                // A blocking execute, which is why the whole body runs on Dispatchers.IO.
                val response = FirebasePerfOkHttpClient.execute(call)
                if (!response.isSuccessful) {
                    response.close()
                    // The IOException is caught below and reported as a Failed state.
                    throw IOException("Download failed with HTTP ${response.code}")
                }
                // A null body ends the method without emitting any state.
                val responseBody = response.body ?: return@withContext
                val downloadedFile = File(seriesFileProvider.getCacheDir(), downloadInfo.fileName)

                downloadedFile.parentFile?.let {
                    if (!it.exists()) it.mkdirs()
                }
                // For example, model.bin is written as model.bin.tmp, so data is only under the
                // final name once complete; deleteWebtoonTTSFiles(true) removes leftovers.
                val tmpFile = File(downloadedFile.parentFile, "${downloadedFile.name}.tmp")
                responseBody.byteStream().use { inputStream ->
                    FileOutputStream(tmpFile).use { outputStream ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        while (true) {
                            // Checking once per 8 KB chunk lets this blocking loop react to
                            // cancellation by throwing CancellationException.
                            coroutineContext.ensureActive()
                            read = inputStream.read(buffer)
                            // read returns -1 at end of stream; 0 is treated as the end as well.
                            if (read <= 0) {
                                break
                            }
                            outputStream.write(buffer, 0, read)
                            downloadedBytes += read.toLong()

                            // Progress 체크 로직
                            val percent = if (totalBytes <= 0) {
                                0
                            } else {
                                (downloadedBytes * 100 / totalBytes).toInt().coerceIn(0, 100)
                            }
                            // Emits only when the whole percent changes, so there are at most
                            // about 100 Downloading states rather than one per chunk. Because
                            // lastPercent starts at 0, the first one comes at 1%.
                            if (percent != lastPercent) {
                                lastPercent = percent
                                downloadState.emit(
                                    WebtoonTTSDownloadState.Downloading(
                                        percent,
                                        totalBytes,
                                        isUpdate
                                    )
                                )
                            }
                        }

                        outputStream.flush()
                        Timber.d("Download completed: ${downloadedFile.absolutePath} ($downloadedBytes)")
                    }
                }
                // A file already under the final name is removed first. If that fails, the tmp
                // file stays and Failed is emitted.
                if (downloadedFile.exists() && !downloadedFile.delete()) {
                    throw IOException("Failed to delete existing file: ${downloadedFile.absolutePath}")
                }
                if (!tmpFile.renameTo(downloadedFile)) {
                    throw IOException("Failed to rename ${tmpFile.name} to ${downloadedFile.name}")
                }
                // The preferences are written before Success, so observers reacting to Success see
                // the new version.
                saveModelFileInfo(item = downloadInfo)
                downloadState.emit(
                    WebtoonTTSDownloadState.Success
                )
            } catch (exception: CancellationException) {
                // NonCancellable lets the emit complete inside an already cancelled coroutine.
                // Rethrowing afterwards keeps cancellation propagating to the caller.
                withContext(NonCancellable) {
                    downloadState.emit(
                        WebtoonTTSDownloadState.Failed(
                            error = exception,
                            isUpdate = isUpdate
                        )
                    )
                }
                currentCall?.cancel()
                throw exception
            } catch (exception: Exception) {
                // Space, HTTP and I/O errors reach callers only through the state flow, since
                // nothing is rethrown.
                downloadState.emit(
                    WebtoonTTSDownloadState.Failed(
                        error = exception,
                        isUpdate = isUpdate
                    )
                )
            }
        }
    }

    /**
     * Unlike downloadFile, a failure here is both emitted as Failed and rethrown, so the caller
     * must handle it.
     */
    override suspend fun getWebtoonTTSFileUpdateInfo(
        isUpdate: Boolean,
        ttsSdkMajorVersion: Int
    ): WebtoonTTSModelFileUpdateInfoItem {
        try {
            return seriesApiService.getViewerLiveUpdate(ttsSdkMajorVersion)
                .bodyOrThrow()
                .let { webtoonTTSFileUpdateInfoMapper.map(it) }
        } catch (exception: Exception) {
            downloadState.emit(
                WebtoonTTSDownloadState.Failed(
                    error = exception,
                    isUpdate = isUpdate
                )
            )
            throw exception
        }
    }

    /**
     * Returns null when there are no voices. Otherwise it prefers the named voice from that
     * engine, falls back to the first voice whose isTtsEngine is false, and returns null if
     * neither exists.
     */
    override fun getSelectedTtsVoice(): NovelViewerTTSVoice? {
        if (seriesTTSVoiceProvider.getVoices().isEmpty()) {
            return null
        }
        val selectedKey = (
                seriesTTSVoiceProvider.findVoice("com.google.android.tts", "ko-kr-x-koc-network")
                    ?: seriesTTSVoiceProvider.getVoices().firstOrNull { !it.isTtsEngine }
                )

        return selectedKey?.let {
            novelViewerTTSVoiceMapper.map(
                NovelViewerTTSVoiceMapper.Source.TTSVoice(
                    it,
                    isWebtoonVoiceDownloaded = isTtsModelDownloaded()
                )
            )
        }
    }

    /**
     * Picks the first voice with isTtsEngine true, or returns null if there is none.
     */
    override fun getDefaultTtsVoice(): NovelViewerTTSVoice? {
        val defaultVoice = seriesTTSVoiceProvider.getVoices().firstOrNull { it.isTtsEngine }
        return defaultVoice?.let {
            novelViewerTTSVoiceMapper.map(
                NovelViewerTTSVoiceMapper.Source.TTSVoice(
                    it,
                    isWebtoonVoiceDownloaded = isTtsModelDownloaded()
                )
            )
        }
    }

    /**
     * With tmpOnly true, only entries with the extension tmp are deleted and the preferences are
     * kept. With false, every entry in the cache directory is deleted and the saved version and
     * name are cleared. Delete results are ignored.
     */
    override suspend fun deleteWebtoonTTSFiles(tmpOnly: Boolean) {
        withContext(Dispatchers.IO) {
            seriesFileProvider.getCacheDir().listFiles()?.forEach {
                if (tmpOnly && it.extension != "tmp") return@forEach
                it.delete()
            }
            if (!tmpOnly) {
                defaultSharedPreference.clearWebtoonTtsModelVersion()
                defaultSharedPreference.clearWebtoonTtsModelFileName()
            }
        }
    }

    /**
     * Returns null when no version has been saved.
     */
    override fun getTtsResourceVersion(): NovelViewerResourceVersion? =
        defaultSharedPreference.getWebtoonTtsModelVersion()?.let { NovelViewerResourceVersion.parse(it) }

    /**
     * Recomputed on each emission of the version preference. It yields null when the version is
     * missing or getTempDir returns null; otherwise it pairs getTempDir's path with the version.
     */
    override fun listenWebtoonTTSFileState(): Flow<WebtoonTTSFileState?> =
        defaultSharedPreference.listenWebtoonTTSModelVersion().map { version ->
            val file = seriesFileProvider.getTempDir()
            if (version != null && file != null) {
                WebtoonTTSFileState(modelFilePath = file.absolutePath, modelFileVersion = version)
            } else {
                null
            }
        }

    /**
     * Depends only on getTempDir returning non-null, not on the saved preferences.
     */
    override fun isTtsModelDownloaded(): Boolean {
        return seriesFileProvider.getTempDir() != null
    }

    /**
     * Without a saved file name no model files are deleted, but the legacy dictionary cleanup
     * still runs.
     */
    override suspend fun deleteOutdatedWebtoonTTSFiles() {
        withContext(Dispatchers.IO) {
            val deletedModelCount =
                deleteFilesExcept(seriesFileProvider.getCacheDir(), defaultSharedPreference.getWebtoonTtsModelFileName())
            val deletedDictionaryCount = cleanUpLegacyDictionaryFiles()

            Timber.d("deleteOutdatedWebtoonTTSFiles: 정리 완료 model=$deletedModelCount, dictionary=$deletedDictionaryCount")
        }
    }

    /**
     * Returns 0 when getTempDir returns null.
     */
    override fun getTtsModelSize(): Long = seriesFileProvider.getTempDir()?.length() ?: 0

    /**
     * Lets callers set any state directly, including Idle, on the same flow that downloadFile
     * writes.
     */
    override suspend fun updateTtsDownloadState(newState: WebtoonTTSDownloadState) {
        downloadState.emit(newState)
    }
}
