/*
 * Provides a FrameLayout base that stacks a video surface view under an overlay FrameLayout and
 * forwards playback calls to videoRendererApi. Subclasses implement initialize and must set
 * videoRendererApi and surfaceView. Reading either before it is set throws
 * UninitializedPropertyAccessException, and this applies to removeView and removeAllViews as well.
 * The overrides of addView, bringChildToFront and the remove methods keep the overlay on top and
 * keep both fixed children in place.
 */
package com.naver.gfpsdk.video.internal.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.video.internal.vast.VastRequest

@Keep
abstract class VideoRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var videoRendererApi: VideoRendererApi
        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        internal set
    lateinit var surfaceView: View
        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        internal set
    protected abstract fun initialize(aspectRatio: Float, request: VastRequest)
    /**
     * The other ViewGroup.addView overloads route into this one, so every addition passes through
     * it. A null child is ignored, and the overlay is raised after each add so it stays on top.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child != null) {
            super.addView(child, index, params)
            super.bringChildToFront(overlayFrameLayout)
        }
    }

    final override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Raising any other child would cover the overlay, so the overlay is raised again right
        // after.
        if (overlayFrameLayout != child) {
            super.bringChildToFront(overlayFrameLayout)
        }
    }

    fun getBufferedPosition(): Long {
        return videoRendererApi.bufferedPosition
    }

    fun getCurrentPosition(): Long {
        return videoRendererApi.currentPosition
    }

    fun getDuration(): Long {
        return videoRendererApi.duration
    }

    /**
     * Reported on a 0 to 100 scale, not 0 to 1.
     */
    @get:FloatRange(from = 0.0, to = 100.0)
    val volume: Float
        get() = videoRendererApi.volume

    fun pause() {
        videoRendererApi.pause()
    }

    fun play() {
        videoRendererApi.play()
    }

    fun prepare(uri: Uri) {
        videoRendererApi.prepare(uri)
    }

    open fun release() {
        videoRendererApi.release()
    }

    val overlayFrameLayout: FrameLayout = FrameLayout(context, attrs, defStyleAttr)

    /**
     * These calls go straight to the superclass, so the surface view is added first and the
     * overlay is added above it. After this call only those two children remain.
     */
    final override fun removeAllViews() {
        super.removeAllViews()
        super.addView(surfaceView)
        super.addView(overlayFrameLayout)
    }

    final override fun removeView(view: View?) {
        // Requests to remove the surface view or the overlay are ignored without any error.
        if (surfaceView != view && overlayFrameLayout != view) {
            super.removeView(view)
        }
    }

    fun resume() {
        videoRendererApi.resume()
    }

    fun seekTo(position: Long) {
        videoRendererApi.seekTo(position)
    }

    fun setMuted(muted: Boolean) {
        videoRendererApi.setMuted(muted)
    }

    init {
        // Index -1 appends the overlay, and -1 for both sizes means MATCH_PARENT, so it covers the
        // whole renderer.
        addView(overlayFrameLayout, -1, LayoutParams(-1, -1))
    }
}
