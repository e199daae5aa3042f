/*
 * Keeps the novel viewer's live-update resource file in line with the bundled version "1.5.0".
 * doWork first runs cleanUpStaleResources and then updateNovelViewerResources. The cleanup deletes
 * the update directory's files and clears the stored update info when that info does not match the
 * bundled version. The update step fetches the current update info from SeriesApiService. For a
 * maintenance update over 1.5.0, it downloads the file unless one of the expected size is already
 * present. It then stores the info in DefaultSharedPreference. That stored novelViewerUpdateInfo
 * is the state the two steps share, so each run's cleanup checks what the previous run saved.
 */
package com.naver.series.feature.viewer.novel.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.domain.model.viewer.NovelViewerResourceVersion
import com.naver.series.feature.viewer.novel.extension.filterByBundledVersion
import com.naver.series.feature.viewer.novel.extension.getUpdateFile
import com.naver.series.feature.viewer.novel.extension.resourceVersion
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * 소설 뷰어 라이브업데이트
 *
 * 업데이트 절차
 * - 업데이트 정보 요청 받아 새로운 버전이 있으면 다운로드
 */
@HiltWorker
class NovelViewerLiveUpdateWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val seriesPreferences: DefaultSharedPreference,
    private val seriesApiService: SeriesApiService,
    @FlipperOkhttpInterceptor private val flipperOkhttpInterceptor: Interceptor,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Each step logs and swallows its own failures, catching Throwable and Exception respectively.
     * A failed download therefore still ends in Result.success().
     */
    override suspend fun doWork(): Result {
        cleanUpStaleResources()
        updateNovelViewerResources()
        return Result.success()
    }

    /**
     * 호환되지 않는 리소스 정리
     */
    private fun cleanUpStaleResources() {
        try {
            val viewerUpdateInfo = seriesPreferences.novelViewerUpdateInfo

            // Cleanup happens only when update info is stored and filterByBundledVersion("1.5.0")
            // returns null for it.
            if (viewerUpdateInfo != null && viewerUpdateInfo.filterByBundledVersion(
                    "1.5.0"
                ) == null
            ) {

                // 앱에 포함된 리소스와 호환되지 않는 리소스가 있으면 삭제하고 업데이트 정보 제거
                val updateDir = context.getUpdateFile(viewerUpdateInfo.fileName).parentFile

                // Deletes every entry in the parent directory, not only the recorded file.
                // listFiles returns null when the directory is missing, and then nothing is
                // deleted.
                updateDir?.listFiles()?.forEach {
                    it.delete()
                }

                // The info is cleared after the files, so the preference no longer names a deleted
                // file.
                seriesPreferences.novelViewerUpdateInfo = null

                // Logs the version of the removed update.
                Timber.d("\ubc88\ub4e4\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\ub294 \ub77c\uc774\ube0c\uc5c5\ub370\uc774\ud2b8 \ub9ac\ub354 \uc815\ub9ac. version=${viewerUpdateInfo.version}")
            }
        } catch (ex: Throwable) {
            Timber.w(ex)
        }
    }

    /**
     * 리소스 다운로드
     */
    private fun downloadFile(url: String, file: File) {
        val request = Request.Builder()
            .url(url)
            .build()

        // A fresh client is built for each download, with 60-second connect, read and write
        // timeouts.
        val client = OkHttpClient.Builder()
            .addInterceptor(flipperOkhttpInterceptor)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build()

        // Runs the call synchronously on the worker's thread, wrapped for Firebase Performance
        // tracing.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

        // Throws IOException on a non-2xx status. The caller catches it, so the update info is not
        // saved.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("download failed. code=${response.code}")
        }

        // A null body means nothing is written and no file is created.
        val input = response.body?.byteStream()

        // Both `use` blocks close their streams. copyTo returns the number of bytes copied, which
        // is then logged.
        input?.use { inputStream: InputStream ->
            FileOutputStream(file).use { os: FileOutputStream ->
                val bytes = inputStream.copyTo(os)

                Timber.d("download completed. ${file.absolutePath} ($bytes)")
                os.flush()
            }
        }
    }

    /**
     * What is saved here is what cleanUpStaleResources checks on later runs.
     */
    private fun saveUpdateInfo(viewerUpdateInfo: NovelViewerUpdateInfoItemResponse) {
        seriesPreferences.novelViewerUpdateInfo = viewerUpdateInfo
    }

    /**
     * 리소스 업데이트
     */
    private suspend fun updateNovelViewerResources() {
        try {
            val response = seriesApiService.getViewerLiveUpdate()
            val viewerUpdateInfo = response.bodyOrThrow().viewer

            Timber.d("viewerUpdateInfo=$viewerUpdateInfo")

            // 비교 기준이 되는 번들 버전
            val dynamicBundledVersion = NovelViewerResourceVersion.parse("1.5.0")

            val resourceVersion = viewerUpdateInfo.resourceVersion

            // 번들 리소스보다 최신의 유지보수 업데이트 라면 새로 파일을 받아서 저장
            if (NovelViewerResourceVersion.isMaintenanceUpdate(
                    dynamicBundledVersion,
                    resourceVersion
                )
            ) {
                val file = context.getUpdateFile(viewerUpdateInfo.fileName)

                // Creates the update directory if it is missing. The result of mkdirs is not
                // checked.
                file.parentFile?.mkdirs()

                Timber.d("updateNovelViewerResources file=$file")
                // 이미 같은 파일이 다운로드 되어 있으면 패스
                if (!(file.exists() && file.length() == viewerUpdateInfo.sizeLong)) {
                    // Removes the mismatched file before downloading it again.
                    file.delete()
                    // saveUpdateInfo runs only if downloadFile returns without throwing.
                    downloadFile(viewerUpdateInfo.src, file)
                    // 다운로드 후 업데이트 정보 갱신
                    saveUpdateInfo(viewerUpdateInfo)
                } else {
                    Timber.d("already exists file. ${file.absolutePath} (${file.length()})")
                }
            }
        } catch (ex: Exception) {
            // Logs the failure without rethrowing, so doWork still returns success.
            Timber.w(ex)
        }
    }

    companion object
}
