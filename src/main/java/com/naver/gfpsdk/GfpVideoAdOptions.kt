/*
 * Mutable holder of video ad settings such as bitrate, timeout, accepted MIME types, linear ad
 * type, language and playback flags. copy produces a separate instance that carries every field.
 */
package com.naver.gfpsdk

import android.view.View
import com.naver.ads.video.VideoAdMimeType

class GfpVideoAdOptions {

    companion object {
        private const val DEFAULT_BITRATE = -1
        private const val DEFAULT_TIMEOUT_MILLIS = 8000
    }

    private var bitrate: Int = DEFAULT_BITRATE
    private var timeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS
    /**
     * Starts with progressive MP4 as the only accepted MIME type.
     */
    private val mimeTypes: MutableSet<VideoAdMimeType> = mutableSetOf(VideoAdMimeType.PROGRESSIVE_MP4)
    var linearAdType: LinearAdType = LinearAdType.PRE_ROLL
    private var language: GfpLanguage = GfpLanguage.SYSTEM
    private var view: View? = null

    fun copy(): GfpVideoAdOptions {
        return GfpVideoAdOptions().also {
            it.bitrate = bitrate
            it.timeoutMillis = timeoutMillis
            // The copy's own set is cleared and then refilled, so later MIME type edits on either
            // instance don't affect the other, while view is shared by reference.
            it.mimeTypes.clear()
            it.mimeTypes.addAll(mimeTypes)
            it.linearAdType = linearAdType
            it.language = language
            it.view = view
            it.muted = muted
            it.skippable = skippable
            it.autoPlay = autoPlay
            it.volume = volume
        }
    }

    var muted: Boolean = false
    var skippable: Boolean = false
    private var autoPlay: Boolean = false
    private var volume: Float? = null
}
