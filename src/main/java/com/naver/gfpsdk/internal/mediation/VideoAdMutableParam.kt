package com.naver.gfpsdk.internal.mediation

import android.view.ViewGroup
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpVideoAdOptions
import com.naver.gfpsdk.mediation.AdVideoPlayer

/**
 * This class holds the video ad options, video player, UI container and click handler for video ads.
 */
data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: GfpVideoAdOptions,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val clickHandler: ClickHandler? = null,
)
