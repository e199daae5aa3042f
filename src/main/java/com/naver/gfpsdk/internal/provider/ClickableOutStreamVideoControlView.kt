/*
 * Out-stream control overlay whose taps outside the buttons each report a Click event, built from
 * its own clickable layout through Factory. It never assigns playbackControlAnimator, so a shown
 * play/pause button is not auto-hidden.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import gi.LayoutRes
import se.EventDispatcher
import se.OutStreamVideoControlView
import se.VideoControlEvent
import se.VideoEvent

@SuppressLint("ViewConstructor")
class ClickableOutStreamVideoControlView private constructor(
    context: Context,
    layoutResId: Int
) : BaseOutStreamVideoControlView(context, layoutResId) {
    override fun dispatchEvent(event: VideoEvent) {
        EventDispatcher.dispatch(this, event)
    }

    /**
     * Every tap dispatches Click, whatever the playback state.
     */
    override fun onClick(v: View?) {
        dispatchEvent(VideoControlEvent.Click)
    }

    class Factory : OutStreamVideoControlView.Factory {
        private val layoutResId = LayoutRes.gfp__ad__out_stream_video_control_view_for_clickable

        override fun create(context: Context): OutStreamVideoControlView {
            return ClickableOutStreamVideoControlView(context, layoutResId)
        }
    }
}
