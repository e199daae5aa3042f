/*
 * Gathers SDK settings with defaults and turns them into an SdkProperties through
 * SdkPropertiesImpl.create. The connect, read and retry timings and both load intervals all start
 * at 60 seconds, which TimeUnit turns into 60000 milliseconds. Debug mode starts on, the theme
 * light, and clicks go to a DefaultClickHandler.
 */
package com.naver.gfpsdk.properties

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.properties.SdkPropertiesImpl
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import java.util.concurrent.TimeUnit

class SdkPropertiesBuilder {

    private var connectTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60L)
    private var readTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60L)

    private var retryIntervalMillis: Long = TimeUnit.SECONDS.toMillis(60L)

    private var minLoadIntervalMillis: Long = TimeUnit.SECONDS.toMillis(60L)
    private var maxLoadIntervalMillis: Long = TimeUnit.SECONDS.toMillis(60L)

    private var clickHandler: ClickHandler = DefaultClickHandler()

    /**
     * Keyed by provider type, so each type holds at most one options object.
     */
    private var providerOptions: MutableMap<ProviderType, GfpProviderOptions> = mutableMapOf()

    private var isDebugMode: Boolean = true

    private var theme: GfpTheme = ResolvedTheme.LIGHT

    private var bufferDurations: BufferDurationsMs = BufferDurationsMs()

    fun build(): SdkProperties {
        // Arguments are positional, so their order must match create's parameters; provider
        // options are passed as a set of the map's values.
        return SdkPropertiesImpl.create(
            connectTimeoutMillis,
            readTimeoutMillis,
            retryIntervalMillis,
            minLoadIntervalMillis,
            maxLoadIntervalMillis,
            clickHandler,
            providerOptions.values.toSet(),
            isDebugMode,
            theme,
            bufferDurations,
        )
    }
}
