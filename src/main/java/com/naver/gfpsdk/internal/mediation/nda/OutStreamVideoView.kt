/*
 * Hosts an out-stream video playback view inflated from one of two layouts, chosen once by
 * useClickableControlView, together with an auto-play notice text view. Setting aspectRatio stores
 * the value and forwards it to the playback view. setAutoPlayNotice decides on each call whether
 * the notice is visible and what it says, based on the current network type and the playback
 * timing.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat

class OutStreamVideoView @JvmOverloads constructor(
    context: Context,
    useClickableControlView: Boolean = false
) : FrameLayout(context) {

    /**
     * Assigned in init by id lookup in the inflated layout, so both layouts must contain these
     * ids.
     */
    internal val videoAdPlayback: OutStreamVideoAdPlayback

    @VisibleForTesting
    internal val autoPlayNoticeView: TextView

    /** The aspect ratio the playback view keeps; 0 until one is set. */
    var aspectRatio: Float = 0f
        set(value) {
            // The value is stored first so the getter always returns the last ratio sent to the
            // playback view.
            field = value
            videoAdPlayback.setAspectRatio(value)
        }

    init {
        val layoutId = if (useClickableControlView) {
            R.layout.gfp__ad__out_stream_video_view_for_clickable
        } else {
            R.layout.gfp__ad__out_stream_video_view
        }
        inflate(context, layoutId, this)
        isFocusable = true
        videoAdPlayback = findViewById(R.id.gfp__ad__video_ad_playback)
        autoPlayNoticeView = findViewById(R.id.auto_play_notice)
    }

    internal fun setAutoPlayNotice(playbackRestrictionMillis: Int, adPositionMillis: Long, adWillAutoPlay: Boolean) {
        // The network type is read at call time, so the notice does not change when the network
        // changes later.
        val networkType = NetworkTypeChangeDetector.getNetworkType()
        // The notice appears only off Wi-Fi and only when adWillAutoPlay is true. The restriction
        // must be positive, not Int.MAX_VALUE, and still greater than adPositionMillis.
        if (networkType != NetworkType.NETWORK_TYPE_WIFI
            && playbackRestrictionMillis > 0
            && playbackRestrictionMillis != Int.MAX_VALUE
            && playbackRestrictionMillis > adPositionMillis
            && adWillAutoPlay
        ) {
            autoPlayNoticeView.visibility = VISIBLE
            // The restriction is shown in whole seconds using integer division, so 15500 ms is
            // shown as 15.
            autoPlayNoticeView.setText(
                MessageFormat.format(
                    resources.getString(R.string.gfp__ad__out_stream_video_auto_play_with_time_restriction),
                    playbackRestrictionMillis / 1000
                )
            )
        } else {
            // The text is cleared along with hiding the view, so no old countdown stays behind
            // when the notice is shown again.
            autoPlayNoticeView.visibility = GONE
            autoPlayNoticeView.text = ""
        }
    }
}
