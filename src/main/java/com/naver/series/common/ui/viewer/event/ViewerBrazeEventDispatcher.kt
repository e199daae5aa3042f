/*
 * Sends a list of Braze custom events through the context. Every VIEWER_CLOSE event first gets the
 * flag stored by setLastPage under LAST_PAGE_TF, and other events pass through unchanged. The flag
 * read is the last value set, or false before any call.
 */
package com.naver.series.common.ui.viewer.event

import android.content.Context
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject

class ViewerBrazeEventDispatcher @Inject constructor() {
    private var lastPage = false

    fun dispatch(context: Context, brazeEventList: List<BrazeEvent>) {
        context.sendBrazeCustomEvents(
            brazeEventList.map { brazeEvent ->
                when (brazeEvent.eventName) {
                    "VIEWER_CLOSE" -> {
                        // Null properties stay null, so the flag is not added to that event.
                        brazeEvent.copy(properties = brazeEvent.properties?.toMutableMap()?.also {
                            it["LAST_PAGE_TF"] = lastPage
                        })
                    }
                    else -> {
                        brazeEvent
                    }
                }
            }
        )
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    companion object
}
