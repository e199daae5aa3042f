/*
 * Runs as a WorkManager coroutine job that fetches the current novel viewer resource description
 * from the API. It checks that description against the bundled viewer version 1.4.0. It downloads
 * the resource file only when the versions are compatible and the local copy's length differs from
 * the advertised size. The description is saved to preferences only after a download returns
 * without throwing. Every failure inside the check is logged and swallowed, so doWork reports
 * success either way.
 */
package com.naver.series.viewer.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.viewer.update.model.NovelViewerUpdateInfo
import com.naver.series.viewer.update.model.Version
import de0.Interceptor
import de0.OkHttpClient
import de0.Request
import com.naver.series.logging.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import n40.ViewerFileStore
import sm.payload
import com.naver.series.common.preferences.SeriesPreferences
import y30.SeriesApiService

class NovelViewerLiveUpdateWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val seriesPreferences: SeriesPreferences,
    private val seriesApiService: SeriesApiService,
    private val flipperOkhttpInterceptor: Interceptor
) : CoroutineWorker(context, workerParameters) {

    private fun saveViewerInfo(viewerUpdateInfo: NovelViewerUpdateInfo) {
        seriesPreferences.saveNovelViewerUpdateInfo(viewerUpdateInfo)
    }

    /**
     * Preferences are written only on the download branch; when an existing file already matches
     * the size, the stored info is left as it was.
     */
    private suspend fun checkAndUpdateResources() {
        try {
            // download viewer web resource
            val viewerUpdateInfo = seriesApiService.getNovelViewerUpdateInfo()
                .payload()
                .viewer
            Logger.log("viewerUpdateInfo=$viewerUpdateInfo")

            // The bundled version is fixed here; an update whose version is not compatible with it
            // takes the empty else branch and leaves the files untouched.
            val webViewerFileVersion = Version.PARSER.parse("1.4.0")
            if (Version.PARSER.isCompatible(webViewerFileVersion, viewerUpdateInfo.versionInfo)) {
                val file = ViewerFileStore.fileFor(context, viewerUpdateInfo.fileName)
                file.parentFile?.mkdirs()
                Logger.log("updateNovelViewerResources file=$file")
                // Length is the only check. A file of the advertised size, e.g. 1048576 bytes for
                // size "1048576", is kept. A file of any other length, such as one left
                // half-written by an earlier failed run, is deleted and fetched again.
                if (file.exists() && file.length() == viewerUpdateInfo.sizeLong) {
                    Logger.log("already exists file. ${file.absolutePath} (${file.length()})")
                } else {
                    file.delete()
                    downloadFile(viewerUpdateInfo.src, file)
                    saveViewerInfo(viewerUpdateInfo)
                }
            } else {
                // viewerUpdateInfo 내부의 파일 버전과 번들된 viewer 리소스의 버전과 호환이 가능하지 않으면 업데이트해서는 안됨.
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * Builds a new client on every call and executes the request synchronously on the worker's
     * thread. A non-successful response is closed and turned into an IOException, which the
     * caller's catch logs.
     */
    private fun downloadFile(url: String, file: File) {
        val request = Request.Builder()
            .url(url)
            .build()

        val client = OkHttpClient.Builder().also {
            it.addInterceptor(flipperOkhttpInterceptor)
        }.let {
            // 60 * 1000 ms gives a 60 second limit, applied to connect, read and write alike.
            val timeout = 60 * 1000L
            val timeoutUnit = TimeUnit.MILLISECONDS
            it.connectTimeout(timeout, timeoutUnit)
                .readTimeout(timeout, timeoutUnit)
                .writeTimeout(timeout, timeoutUnit)
                .build()
        }

        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        if (!response.isSuccessful) {
            response.close()
            throw IOException("download failed. $url")
        }
        // use closes both streams even if copyTo throws; the byte count that copyTo returns is
        // what gets logged.
        response.body?.also { responseBody ->
            responseBody.byteStream().use { i ->
                file.outputStream().use { o ->
                    val size = i.copyTo(o)
                    Logger.log("download completed. ${file.absolutePath} ($size)")
                    o.flush()
                }
            }
        } ?: return
    }

    /**
     * Always returns success because checkAndUpdateResources never rethrows, so a failed download
     * does not produce a retry or failure result here.
     */
    override suspend fun doWork(): Result {
        checkAndUpdateResources()
        return Result.success()
    }

    companion object
}
