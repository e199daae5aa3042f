package com.naver.gfpsdk.internal.provider

import android.view.ViewGroup
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.VideoAdOptions
import com.naver.gfpsdk.provider.AdVideoPlayer

/**
 * This class holds the video ad options, video player, UI container and click handler for video ads.
 */
data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: VideoAdOptions,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val clickHandler: ClickHandler? = null,
)
