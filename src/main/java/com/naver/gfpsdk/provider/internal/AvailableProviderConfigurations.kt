/*
 * Holds the fully qualified class names of the provider configurations the SDK may load by
 * reflection; Providers reads them through classNameSet when it is first initialized.
 */
package com.naver.gfpsdk.provider.internal

enum class AvailableProviderConfigurations(val className: String) {
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.FanProviderConfiguration"),
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.DfpProviderConfiguration"),
    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.ImaProviderConfiguration"),
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.InMobiProviderConfiguration"),
    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaProviderConfiguration"),
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.NdaVideoProviderConfiguration"),
    NDA_UNITY_PROVIDER_CONFIGURATION("com.naver.gfpsdk.provider.UnityProviderConfiguration");

    companion object {

        /**
         * Builds a new set from the enum entries on every access, in declaration order.
         */
        @JvmStatic
        val classNameSet: Set<String>
            get() = values().map { it.className }.toSet()
    }
}
