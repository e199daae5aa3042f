/*
 * Background WorkManager job that checks the download directory against the paths recorded in the
 * download-state table, logging each file with no matching record as a removal target. It then
 * reports cache and DRM download file counts and sizes to analytics and logs. doWork drives the
 * flow, and it calls reportCacheUsage only when the table holds at least one path.
 */
package com.naver.series.common

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.epub.repository.AndroidFileIO
import com.naver.series.common.analytics.firebase.logEpubTempCalculation
import com.naver.series.common.download.DownloadPathUtils
import com.naver.series.core.database.SeriesDatabase
import com.nhncorp.nelo2.android.NeloLog
import java.io.File
import timber.log.Timber

class UselessFileRemoveWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object

    /**
     * Counts entries directly inside the epub cache root and the download directory and sums their
     * lengths. If listFiles returns null, that directory's pair stays at zero.
     */
    private fun reportCacheUsage() {
        var cacheFileCount = 0
        var cacheFileSize = 0L
        val cacheDir = File(AndroidFileIO(context).rootPath)
        cacheDir.listFiles()?.let {
            it.forEach { file ->
                cacheFileCount++
                cacheFileSize += file.length()
            }
        }

        var drmDownloadFileCount = 0
        var drmDownloadFileSize = 0L
        val drmDownloadDir = DownloadPathUtils.getDownloadPath(context)
        drmDownloadDir.listFiles()?.let {
            it.forEach { file ->
                drmDownloadFileCount++
                drmDownloadFileSize += file.length()
            }
        }

        // Reports only if either directory has entries. The Firebase event carries just the cache
        // figures, while Nelo receives all four values.
        if (cacheFileCount > 0 || drmDownloadFileCount > 0) {
            FirebaseAnalytics.getInstance(context).logEpubTempCalculation(cacheFileCount, cacheFileSize)
            NeloLog.V("epub_cache_file_size", cacheFileSize.toString())
            NeloLog.V("epub_cache_file_count", cacheFileCount.toString())
            NeloLog.V("drm_file_size", drmDownloadFileSize.toString())
            NeloLog.V("drm_file_count", drmDownloadFileCount.toString())
            Timber.w("UselessFileRemoveWorker")
            NeloLog.W("epub_cache_file_size")
            NeloLog.W("epub_cache_file_count")
            NeloLog.W("drm_file_size")
            NeloLog.W("drm_file_count")
        }
    }

    override fun doWork(): Result {
        Timber.tag("UselessFileRemoveWorker").i("UselessFileRemoveWorker start")
        val downloadState = SeriesDatabase.getInstance().getDownloadStateDao()
        val allPath = downloadState.getAllPath()

        // A null or empty table returns early, so usage reporting is skipped as well.
        if (allPath.isNullOrEmpty()) {
            return Result.success()
        }

        // A set gives constant-time lookups per directory entry, and duplicate paths collapse into
        // one.
        val set = HashSet<String>(allPath.size)

        for (path in allPath) {
            Timber.tag("UselessFileRemoveWorker").v("download table path : $path")
            set.add(path)
        }

        val downloadPathFile = DownloadPathUtils.getDownloadPath(context)
        downloadPathFile.listFiles()?.let {
            for (file in it) {
                Timber.tag("UselessFileRemoveWorker")
                    .v("file path : ${file.absolutePath}")

                // Matching needs stored paths to be absolute paths in exactly the same form. An
                // entry missing from the table is only logged here.
                if (!set.contains(file.absolutePath)) {
                    Timber.tag("UselessFileRemoveWorker")
                        .i("remove target file : ${file.absolutePath}")
                }
            }
        }

        reportCacheUsage()

        return Result.success()
    }
}
