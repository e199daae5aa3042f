/*
 * Declares the read-only settings the SDK runs with: app and SDK identity, server address,
 * per-format request timeouts, video muting, theme, video buffering, click handling and options
 * per mediation provider.
 */
package com.naver.gfpsdk.properties

import com.naver.ads.util.ClickHandler
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

/**
 * Read-only SDK settings. All durations and timeouts are in milliseconds.
 */
interface SdkProperties {

    val appName: String

    val sdkVersion: String

    val serverUrl: String

    val bannerAdRequestTimeoutMillis: Long

    val videoAdRequestTimeoutMillis: Long

    val unifiedAdRequestTimeoutMillis: Long

    val rewardedAdRequestTimeoutMillis: Long

    val interstitialAdRequestTimeoutMillis: Long

    /**
     * Whether video ads start muted.
     */
    val isMuted: Boolean

    val theme: GfpTheme

    val bufferDurationsMs: BufferDurationsMs

    val clickHandler: ClickHandler

    val allProviderOptions: Set<GfpProviderOptions>

    /**
     * The nullable result lets a provider type have no options.
     */
    fun getProviderOptions(type: ProviderType): GfpProviderOptions?
}
