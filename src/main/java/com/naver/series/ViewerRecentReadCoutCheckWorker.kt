/*
 * Counts the novel and comic viewer preference keys that contain "_recent_page", then sends both
 * counts as custom fields with a single warning log. The fields are removed right after that log,
 * so later log calls do not carry them.
 */
package com.naver.series

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import com.naver.series.viewer.novel.NovelViewerSettingsPreference
import com.nhncorp.nelo2.android.NeloLog
import timber.log.Timber

class ViewerRecentReadCoutCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // getAll() can be null here, which makes the count null; toString() then sends the text
        // "null" instead of failing.
        val novelRecentReadCount = NovelViewerSettingsPreference.getAll()?.entries?.count {
            it.key.contains("_recent_page")
        }
        val comicRecentReadCount = ComicViewerSettingsPreference.getAll().entries.count {
            it.key.contains("_recent_page")
        }
        NeloLog.putCustomMessage("novel_recent_read_count", novelRecentReadCount.toString())
        NeloLog.putCustomMessage("comic_recent_read_count", comicRecentReadCount.toString())
        // apply runs its block after Timber.w returns, so both custom messages are set only around
        // this one warning.
        Timber.w("ViewerRecentReadCoutCheckWorker").apply {
            NeloLog.removeCustomMessage("novel_recent_read_count")
            NeloLog.removeCustomMessage("comic_recent_read_count")
        }
        return Result.success()
    }
}
