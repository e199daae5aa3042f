/*
 * Base FrameLayout for ad UI elements that mirrors child changes and state updates into a lazily
 * created UiElementViewManagerImpl, whose events go to the current eventListener. update feeds the
 * manager, then the subclass hook, then records lastState.
 */
package com.naver.ads.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.naver.ads.internal.video.UiElementViewManagerImpl
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate

/**
 * Abstract [FrameLayout] implementation of [UiElementView]
 */
abstract class UiElementViewGroup<TTrackingProvider : TrackingProvider> @Suppress("LSPViolation") constructor(
    context: Context,
) : FrameLayout(context), UiElementView<TTrackingProvider> {

    /**
     * Created on first access; the callback reads eventListener when each event fires, so a
     * listener set later still receives events and a null one drops them.
     */
    override val uiElementViewManager: UiElementViewManagerImpl by lazy {
        UiElementViewManagerImpl(this) { eventProvider ->
            eventListener?.onEvent(eventProvider)
        }
    }

    @set:CallSuper
    open var eventListener: EventListener? = null

    var lastState = VideoAdState.STATE_NONE
        private set

    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        uiElementViewManager.update(state, progressUpdate, muted)
        internalUpdate(state, progressUpdate, muted)
        // Assigned last, so internalUpdate can still compare the new state with the previous
        // lastState.
        lastState = state
    }

    /**
     * Internal update method called on [update].
     *
     * @param state new ad state
     * @param adProgress new ad progress
     * @param muted muted state of video ad
     */
    abstract fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean)

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The other ViewGroup addView overloads route here, so each added child is registered with
        // the manager.
        uiElementViewManager.addChildView(child)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        uiElementViewManager.removeAllChildViews()
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        uiElementViewManager.removeChildView(view)
    }

    interface EventListener {

        fun onEvent(eventProvider: VastEventProvider)

    }

    interface Factory<TTrackingProvider : TrackingProvider>
}
