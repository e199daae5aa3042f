/*
 * Lists each known provider configuration as a fully qualified class name with a display name, and
 * gives the set of those class names. The class names are plain strings, so nothing here loads or
 * checks the classes; if a configuration class is renamed or moved, its entry must be changed by
 * hand.
 */
package com.naver.gfpsdk.internal.mediation

import kotlin.jvm.JvmStatic

/**
 * friendlyName defaults to an empty string, though every entry here sets it; only className goes
 * into getClassNameSet.
 */
enum class AvailableProviderConfigurations(
    val className: String,
    val friendlyName: String = "",
) {
    /**
     * Declaration order fixes each entry's ordinal and its place in values(), and so the iteration
     * order of getClassNameSet's result.
     */
    FAN_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.FanProviderConfiguration",
        friendlyName = "Meta Audience Network"
    ),
    DFP_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.DfpProviderConfiguration",
        friendlyName = "DFP (Google Play Ad Service)"
    ),
    IMA_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.ImaProviderConfiguration",
        friendlyName = "Google IMA"
    ),
    INMOBI_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.InMobiProviderConfiguration",
        friendlyName = "InMobi"
    ),
    /**
     * This entry and the next one name two different classes, so the set keeps both.
     */
    NDA_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.NdaProviderConfiguration",
        friendlyName = "Naver Ad"
    ),
    NDA_VIDEO_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.NdaVideoProviderConfiguration",
        friendlyName = "Naver Ad(InStream)"
    ),
    UNITY_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.UnityProviderConfiguration",
        friendlyName = "Unity Ads"
    ),
    APPLOVIN_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.AppLovinProviderConfiguration",
        friendlyName = "AppLovin"
    ),
    VUNGLE_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.VungleProviderConfiguration",
        friendlyName = "Vungle"
    ),
    DT_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.DtProviderConfiguration",
        friendlyName = "Digital Turbine"
    ),
    IRONSOURCE_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.IronSourceProviderConfiguration",
        friendlyName = "IronSource"
    ),
    APS_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.ApsProviderConfiguration",
        friendlyName = "Amazon Publisher Services"
    ),
    LAN_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.LanProviderConfiguration",
        friendlyName = "Line Ad Network"
    ),
    CHARTBOOST_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.ChartboostProviderConfiguration",
        friendlyName = "Chartboost"
    ),
    BIDMACHINE_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.BidMachineProviderConfiguration",
        friendlyName = "BidMachine"
    ),
    PANGLE_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.PangleProviderConfiguration",
        friendlyName = "Pangle"
    ),
    TEADS_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.TeadsProviderConfiguration",
        friendlyName = "Teads"
    ),
    MOLOCO_PROVIDER_CONFIGURATION(
        className = "com.naver.gfpsdk.mediation.MolocoProviderConfiguration",
        friendlyName = "Moloco"
    );

    companion object {
        @JvmStatic
        fun getClassNameSet(): Set<String> = values().map { it.className }.toSet()
    }
}
