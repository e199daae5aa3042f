/*
 * Groups video ad options, the player and the UI container with an optional S2S click handler;
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.naver.gfpsdk.provider

import android.view.ViewGroup
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpVideoAdOptions
import com.naver.gfpsdk.S2SClickHandler

@Keep
internal data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: GfpVideoAdOptions,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val s2SClickHandler: S2SClickHandler? = null,
)
