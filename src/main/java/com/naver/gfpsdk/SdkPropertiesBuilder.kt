/*
 * Lets callers derive a modified SdkProperties from an existing one. The constructor copies its
 * log level, five request timeouts, click handler and provider options into private vars. Setters
 * overwrite single values and return the builder for chaining, while the add methods extend the
 * option set. Build passes the current values to SdkProperties.create. The source object is only
 * read, so the builder can be changed freely before build.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.properties.SdkProperties
import com.naver.gfpsdk.provider.GfpProviderOptions

class SdkPropertiesBuilder(properties: SdkProperties) {

    private var logLevel = properties.logLevel

    private var bannerAdRequestTimeout = properties.bannerAdRequestTimeout

    private var videoAdRequestTimeout = properties.videoAdRequestTimeout

    private var unifiedAdRequestTimeout = properties.unifiedAdRequestTimeout

    private var rewardedAdRequestTimeout = properties.rewardedAdRequestTimeout

    private var interstitialAdRequestTimeout = properties.interstitialAdRequestTimeout

    private var s2sClickHandler = properties.s2sClickHandler

    /**
     * Copied into a new mutable set, so adds here never change the source properties' set; as a
     * set, it drops an option equal to one already present.
     */
    private var providerOptionsSet = properties.providerOptionsSet.toMutableSet()

    // region add

    fun addAllProviderOptionsSet(providerOptionsSet: Set<GfpProviderOptions>): SdkPropertiesBuilder = apply {
        // Adds to the options inherited from the source properties rather than replacing them.
        this.providerOptionsSet.addAll(providerOptionsSet)
    }

    fun addProviderOptions(providerOptions: GfpProviderOptions): SdkPropertiesBuilder = apply {
        this.providerOptionsSet.add(providerOptions)
    }

    // endregion

    // region set

    fun logLevel(logLevel: GfpLogger.LogLevel): SdkPropertiesBuilder = apply {
        this.logLevel = logLevel
    }

    /**
     * Timeouts are stored as given; this builder does no range check on them.
     */
    fun bannerAdRequestTimeout(bannerAdRequestTimeout: Long): SdkPropertiesBuilder = apply {
        this.bannerAdRequestTimeout = bannerAdRequestTimeout
    }

    fun videoAdRequestTimeout(videoAdRequestTimeout: Long): SdkPropertiesBuilder = apply {
        this.videoAdRequestTimeout = videoAdRequestTimeout
    }

    fun unifiedAdRequestTimeout(unifiedAdRequestTimeout: Long): SdkPropertiesBuilder = apply {
        this.unifiedAdRequestTimeout = unifiedAdRequestTimeout
    }

    fun rewardedAdRequestTimeout(rewardedAdRequestTimeout: Long): SdkPropertiesBuilder = apply {
        this.rewardedAdRequestTimeout = rewardedAdRequestTimeout
    }

    fun interstitialAdRequestTimeout(interstitialAdRequestTimeout: Long): SdkPropertiesBuilder = apply {
        this.interstitialAdRequestTimeout = interstitialAdRequestTimeout
    }

    fun s2sClickHandler(s2sClickHandler: S2SClickHandler): SdkPropertiesBuilder = apply {
        this.s2sClickHandler = s2sClickHandler
    }

    // endregion

    fun build(): SdkProperties {
        // Named arguments keep each timeout bound to its own parameter, since all five share the
        // Long type.
        return SdkProperties.create(
            logLevel = logLevel,
            bannerAdRequestTimeout = bannerAdRequestTimeout,
            videoAdRequestTimeout = videoAdRequestTimeout,
            unifiedAdRequestTimeout = unifiedAdRequestTimeout,
            rewardedAdRequestTimeout = rewardedAdRequestTimeout,
            interstitialAdRequestTimeout = interstitialAdRequestTimeout,
            s2sClickHandler = s2sClickHandler,
            providerOptionsSet = providerOptionsSet
        )
    }
}
