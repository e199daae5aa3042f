package com.naver.gfpsdk.properties

import com.naver.ads.util.ClickHandler
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

/**
 * Read-only SDK settings. All durations and intervals are in milliseconds.
 */
interface SdkProperties {

    fun getAppName(): String?

    fun getSdkVersion(): String?

    fun getServerUrl(): String?

    fun getBufferDurations(): BufferDurationsMs

    fun getMaxLoadIntervalMillis(): Long

    fun getMinLoadIntervalMillis(): Long

    /**
     * When built by SdkPropertiesBuilder, this set holds at most one entry per ProviderType,
     * because the builder keys options by type.
     */
    fun getAllProviderOptions(): Set<GfpProviderOptions>

    fun getProviderOptions(targetType: ProviderType): GfpProviderOptions?

    fun getClickHandler(): ClickHandler

    fun getTheme(): GfpTheme

    fun getRetryIntervalMillis(): Long

    fun getReadTimeoutMillis(): Long

    fun getConnectTimeoutMillis(): Long

    fun isDebugMode(): Boolean
}
