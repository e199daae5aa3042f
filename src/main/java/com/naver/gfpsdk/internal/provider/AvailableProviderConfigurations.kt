/*
 * Gives each known provider configuration constant a fully qualified class name, and classNameSet
 * collects all thirteen names into one set.
 */
package com.naver.gfpsdk.internal.provider

/**
 * An available provider configuration.
 *
 * @param className The class name of the wrapped ad configuration.
 */
@Suppress("unused")
internal enum class AvailableProviderConfigurations(
    val className: String,
) {
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.FanProviderConfiguration"),

    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DfpProviderConfiguration"),

    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ImaProviderConfiguration"),

    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.InMobiProviderConfiguration"),

    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaProviderConfiguration"),

    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaVideoProviderConfiguration"),

    UNITY_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.UnityProviderConfiguration"),

    APPLOVIN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.AppLovinProviderConfiguration"),

    VUNGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.VungleProviderConfiguration"),

    DT_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DtProviderConfiguration"),

    IRONSOURCE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.IronSourceProviderConfiguration"),

    APS_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ApsProviderConfiguration"),

    LAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.LanProviderConfiguration"),
    /**
     * This semicolon ends the entry list so the companion object can follow it, so any new
     * constant goes above it.
     */
    ;

    companion object {
        @JvmStatic
        val classNameSet: Set<String>
            get() = entries.map { it.className }.toSet()
    }
}
