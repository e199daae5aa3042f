/*
 * Holds SDK-wide settings as fixed values. The private constructor takes the per-format request
 * timeouts in milliseconds, the mute flag, the theme and the video buffer durations. The click
 * handler and provider options are filled in by create right after construction, so create is the
 * only shown way to get an instance. getProviderOptions searches the same set that
 * allProviderOptions exposes.
 */
package com.naver.gfpsdk.internal.properties

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.properties.SdkProperties
import java.util.concurrent.CopyOnWriteArraySet

internal class SdkPropertiesImpl private constructor(
    private val bannerAdRequestTimeout: Long,
    private val videoAdRequestTimeout: Long,
    private val unifiedAdRequestTimeout: Long,
    private val rewardedAdRequestTimeout: Long,
    private val interstitialAdRequestTimeout: Long,
    private val muteAudio: Boolean,
    override val theme: GfpTheme,
    override val bufferDurationsMs: BufferDurationsMs,
) : SdkProperties {

    /**
     * These three values are the same for every instance and do not depend on create's arguments.
     */
    override val appName: String get() = "ExampleVendor"
    override val sdkVersion: String get() = "8.17.2"
    override val serverUrl: String get() = "real"
    /**
     * Each timeout getter returns its constructor value unchanged with no range check, so zero or
     * negative values pass through.
     */
    override val bannerAdRequestTimeoutMillis: Long get() = bannerAdRequestTimeout
    override val videoAdRequestTimeoutMillis: Long get() = videoAdRequestTimeout
    override val unifiedAdRequestTimeoutMillis: Long get() = unifiedAdRequestTimeout
    override val rewardedAdRequestTimeoutMillis: Long get() = rewardedAdRequestTimeout
    override val interstitialAdRequestTimeoutMillis: Long get() = interstitialAdRequestTimeout
    override val isMuted: Boolean get() = muteAudio
    /**
     * Holds a DefaultClickHandler only until create overwrites it; the private setter stops
     * outside code from replacing it later.
     */
    override var clickHandler: ClickHandler = DefaultClickHandler()
        private set

    private var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet()

    /**
     * Returns the first options whose providerType matches, in the set's insertion order, or null
     * when none match.
     */
    override fun getProviderOptions(type: ProviderType): GfpProviderOptions? {
        return allProviderOptions.firstOrNull { it.providerType == type }
    }

    override val allProviderOptions: Set<GfpProviderOptions>
        get() = providerOptionsSet

    companion object {

        @JvmStatic
        internal fun create(
            bannerAdRequestTimeout: Long,
            videoAdRequestTimeout: Long,
            unifiedAdRequestTimeout: Long,
            rewardedAdRequestTimeout: Long,
            interstitialAdRequestTimeout: Long,
            clickHandler: ClickHandler,
            providerOptionsSet: Set<GfpProviderOptions>,
            muteAudio: Boolean,
            theme: GfpTheme,
            bufferDurationsMs: BufferDurationsMs,
        ): SdkProperties {
            return SdkPropertiesImpl(
                bannerAdRequestTimeout,
                videoAdRequestTimeout,
                unifiedAdRequestTimeout,
                rewardedAdRequestTimeout,
                interstitialAdRequestTimeout,
                muteAudio,
                theme,
                bufferDurationsMs,
            ).apply {
                this.clickHandler = clickHandler
                // Copies the caller's set into a new CopyOnWriteArraySet, so later changes to the
                // caller's set are not seen here and iteration never throws
                // ConcurrentModificationException.
                this.providerOptionsSet = CopyOnWriteArraySet<GfpProviderOptions>().apply { addAll(providerOptionsSet) }
            }
        }
    }
}
