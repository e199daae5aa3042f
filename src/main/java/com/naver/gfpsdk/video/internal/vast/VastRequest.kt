/*
 * Describes one VAST load: an ad tag URI or inline XML in adm, redirect and timeout limits, mute
 * state and optional button customizations. It is a WorkNodeItem that carries the cancellation
 * token.
 */
package com.naver.gfpsdk.video.internal.vast

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.WorkNodeItem

@Keep
data class VastRequest(
    val source: Source,
    val maxRedirect: Int = DEFAULT_MAX_REDIRECT,
    val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val videoLoadTimeout: Long = DEFAULT_VIDEO_LOAD_TIMEOUT,
    val tag: String? = null,
    override val cancellationToken: CancellationToken? = null,
    var isMuted: Boolean = true
) : WorkNodeItem(cancellationToken) {

    @Keep
    sealed class Source {
        @Keep
        data class UriSource(val adTagUri: Uri) : Source()

        @Keep
        data class XmlSource(val adm: String) : Source()
    }

    @Keep
    enum class CustomButtonName {
        PLAY_BACK,
        MUTE,
        CLOSE,
        PROGRESS,
        CTA
    }

    @Keep
    data class CustomButton(
        val buttonName: CustomButtonName,
        val customDrawable:Drawable?,
        val visibility:Int,
        val visibleText:String? = null
    )

    /**
     * This is declared in the body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString.
     */
    var customButtonList:List<CustomButton>? =null

    companion object {
        /**
         * By default a single redirect is allowed, with timeouts of 5000 for the VAST document and
         * 8000 for the video.
         */
        private const val DEFAULT_MAX_REDIRECT = 1
        private const val DEFAULT_VAST_LOAD_TIMEOUT = 5000L
        private const val DEFAULT_VIDEO_LOAD_TIMEOUT = 8000L
    }
}
