/*
 * Binds the base control view to the clickable layout. Instances are built only through the nested
 * Factory, because the constructor is private. A tap on the view outside its buttons dispatches a
 * Click event to the player.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
internal class ClickableOutStreamVideoControlView private constructor(
    context: Context,
    layoutResId: Int
) : BaseOutStreamVideoControlView(context, layoutResId) {

    /**
     * The player creates control views through this factory, each time with the clickable layout.
     */
    class Factory : ResolvedAdViewGroup.Factory {

        @LayoutRes
        private val layoutResId: Int = R.layout.gfp__ad__out_stream_video_control_view_for_clickable

        override fun create(context: Context): ResolvedAdViewGroup {
            return ClickableOutStreamVideoControlView(context, layoutResId)
        }
    }

    /**
     * Called for taps the child buttons don't consume, because initialize registers this view as
     * its own click listener.
     */
    override fun onClick(v: View?) {
        dispatchEvent(PlayerEvent.Click)
    }
}
