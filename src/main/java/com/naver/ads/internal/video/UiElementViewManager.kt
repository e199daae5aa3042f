package com.naver.ads.internal.video

import android.view.View
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.VastEventProvider

/**
 * Keeps the child views of a UI element up to date and dispatches the element's events.
 */
interface UiElementViewManager {
    fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean)

    fun addChildView(child: View?)

    fun removeChildView(child: View?)

    fun removeAllChildViews()

    fun dispatchEvent(eventProvider: VastEventProvider)
}
