/*
 * Sends AppsFlyer events chosen by name from a given event list. The completion event is logged at
 * most once until setCompletionLogged resets the flag. The content-view event is logged on every
 * call where it is found.
 */
package com.naver.series.feature.viewer.novel.event

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import javax.inject.Inject

class NovelViewerAppsFlyerDispatcher @Inject constructor() {
    
    /**
     * Guards logCompletionEvent and is shared with setCompletionLogged.
     */
    private var completionLogged = false

    fun logCompletionEvent(context: Context, appsFlyerEventList: List<AppsFlyerEvent>) {
        if (completionLogged) return

        val thisEvent = appsFlyerEventList.find { event ->
            event.eventName == "cv_completion"
        }

        thisEvent?.also {
            val eventName = it.eventName
            AppsFlyerLib.getInstance().logEvent(context, eventName, it.properties)
            // The flag is set only after a send, so a list without the event leaves later calls
            // free to log it.
            completionLogged = true
        }
    }

    fun logContentViewEvent(context: Context, appsFlyerEventList: List<AppsFlyerEvent>?) {
        // A null list or a missing event returns without logging.
        val thisEvent = appsFlyerEventList?.find { event ->
            event.eventName == "af_content_view"
        } ?: return

        val eventName = thisEvent.eventName
        AppsFlyerLib.getInstance().logEvent(context, eventName, thisEvent.properties)
    }

    fun setCompletionLogged(value: Boolean) {
        completionLogged = value
    }
}
