/*
 * Tracks the child views of one UI element that can be updated or can dispatch events, and pushes
 * playback updates to them. Each dispatcher is linked to the parent while it is tracked.
 */
package com.naver.ads.internal.video

import android.view.View
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.Dispatchable
import com.naver.ads.video.player.UiElementViewGroup
import com.naver.ads.video.player.Updatable
import com.naver.ads.video.player.VastEventProvider

/**
 * Forwards updates to the [Updatable] children of [parent] and hands [Dispatchable] children the
 * parent, so their events go through [onEvent].
 */
class UiElementViewManagerImpl(
    private val parent: UiElementViewGroup<*>,
    private val onEvent: (VastEventProvider) -> Unit
) : UiElementViewManager {

    private val children = mutableListOf<View>()

    /**
     * Views that are only Dispatchable are skipped here.
     */
    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        children.forEach { (it as? Updatable)?.update(state, progressUpdate, muted) }
    }

    override fun addChildView(child: View?) {
        child ?: return
        // Views that are neither Updatable nor Dispatchable are ignored entirely.
        if (child is Updatable || child is Dispatchable) {
            children += child
            (child as? Dispatchable)?.setParentUiElementViewGroup(parent)
        }
    }

    override fun removeChildView(child: View?) {
        // Only a tracked child has its parent link cleared.
        if (child != null && children.remove(child)) {
            (child as? Dispatchable)?.setParentUiElementViewGroup(null)
        }
    }

    override fun removeAllChildViews() {
        // Every dispatcher loses its parent link before the list is emptied.
        children.forEach { (it as? Dispatchable)?.setParentUiElementViewGroup(null) }
        children.clear()
    }

    override fun dispatchEvent(eventProvider: VastEventProvider) {
        onEvent(eventProvider)
    }
}
