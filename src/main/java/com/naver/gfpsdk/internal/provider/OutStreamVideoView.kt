package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import de.NetworkType
import gi.IdRes
import gi.LayoutRes
import gi.StringRes
import java.text.MessageFormat
import ke.NetworkUtils

class OutStreamVideoView @JvmOverloads constructor(
    context: Context,
    useClickableControlView: Boolean = false
) : FrameLayout(context) {

    internal val videoAdPlayback: OutStreamVideoAdPlayback

    @VisibleForTesting
    internal val autoPlayNoticeView: TextView

    init {
        // Both layouts must contain the two ids looked up below.
        val layoutId = if (useClickableControlView) {
            LayoutRes.gfp__ad__out_stream_video_view_for_clickable
        } else {
            LayoutRes.gfp__ad__out_stream_video_view
        }
        inflate(context, layoutId, this)
        isFocusable = true
        videoAdPlayback = findViewById(IdRes.gfp__ad__video_ad_playback)
        autoPlayNoticeView = findViewById(IdRes.auto_play_notice)
    }

    internal fun setAutoPlayNotice(playbackRestrictionMillis: Int, currentTimeMillis: Long, playWhenReady: Boolean) {
        val networkType = NetworkUtils.getNetworkType()
        // The notice appears only off Wi-Fi and only when playWhenReady is true. The restriction
        // must be positive, not Int.MAX_VALUE, and still greater than currentTimeMillis.
        if (networkType != NetworkType.NETWORK_TYPE_WIFI
            && playbackRestrictionMillis > 0
            && playbackRestrictionMillis != Int.MAX_VALUE
            && playbackRestrictionMillis > currentTimeMillis
            && playWhenReady
        ) {
            autoPlayNoticeView.visibility = VISIBLE
            autoPlayNoticeView.setText(
                MessageFormat.format(
                    resources.getString(StringRes.gfp__ad__out_stream_video_auto_play_with_time_restriction),
                    playbackRestrictionMillis / 1000
                )
            )
        } else {
            autoPlayNoticeView.visibility = GONE
            // The text is cleared so a hidden notice keeps no stale count.
            autoPlayNoticeView.text = ""
        }
    }
}
