/*
 * Runs as background work that counts saved recent-page entries for the novel and comic viewers
 * and logs both counts when either is above zero. An entry counts when its key contains
 * "_recent_page".
 */
package com.naver.series

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import com.nhncorp.nelo2.android.NeloLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import timber.log.Timber

@HiltWorker
class ViewerRecentReadCountCheckWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val novelViewerSettingsPreference: NovelViewerSettingsPreference,
    private val comicViewerSettingsRepository: ComicViewerSettingsRepository,
) : Worker(context, params) {

    override fun doWork(): Result {
        // The novel settings can come back null, making this count nullable; the check below
        // treats null as 0.
        val novelRecentReadCount = novelViewerSettingsPreference.getAll()
            ?.filter { it.key.contains("_recent_page") }
            ?.count()
        val comicRecentReadCount = comicViewerSettingsRepository.getAll()
            .filter { it.key.contains("_recent_page") }
            .count()

        if ((novelRecentReadCount ?: 0) > 0 || comicRecentReadCount > 0) {
            // A null novel count is logged as the text null.
            NeloLog.V("novel_recent_read_count", novelRecentReadCount.toString())
            NeloLog.V("comic_recent_read_count", comicRecentReadCount.toString())

            val msg = "ViewerRecentReadCoutCheckWorker"
            Timber.w(msg)
            NeloLog.W("novel_recent_read_count")
            NeloLog.W("comic_recent_read_count")
        }

        // Success is returned whether or not anything was logged, so WorkManager does not retry
        // this work.
        return Result.success()
    }
}
