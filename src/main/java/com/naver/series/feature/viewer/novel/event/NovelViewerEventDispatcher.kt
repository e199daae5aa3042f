/*
 * Runs a purple-event target check on the process-wide lifecycle scope. When the dispatcher's
 * callback fires, it builds a report and writes it to Timber at error level.
 */
package com.naver.series.feature.viewer.novel.event

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.webtoon.event.EventDispatcher
import com.naver.webtoon.event.buildReport
import javax.inject.Singleton
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@Singleton
class NovelViewerEventDispatcher @Inject constructor(
    private val dispatcher: EventDispatcher
) {
    fun checkEvent(context: Context, userId: String, deviceId: String) {
        // This scope follows the process lifecycle rather than a screen, so closing the viewer
        // does not cancel the check.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            dispatcher.checkPurpleEventTarget(context, userId, deviceId) {
                val report = it.buildReport(context, deviceId)
                Timber.e("event dispatched!\n$report")
            }
        }
    }
}
