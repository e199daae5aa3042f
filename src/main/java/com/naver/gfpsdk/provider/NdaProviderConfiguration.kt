/*
 * Registers NDA with the provider framework. It reports the NDA type, no SDK version and no
 * initialization support. It maps banner, native, native simple and rewarded requests to NDA
 * adapters, and returns null for interstitial, video and combined. initialize does no work and
 * reports success at once when a listener is given.
 */
package com.naver.gfpsdk.provider

import android.content.Context

/**
 * The provider configuration class of NDA
 */

class NdaProviderConfiguration : ProviderConfiguration() {
    override val providerType: ProviderType
        get() = ProviderType.NDA

    override val sdkVersion: String? = null
    override val currentInitializationStatus: InitializationStatus
        get() = InitializationStatus.NOT_SUPPORT_INITIALIZATION

    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        // A null listener makes this a no-op.
        initializationListener?.onInitializationSucceeded()
    }

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter>
        get() = NdaBannerAdapter::class.java

    override val nativeAdAdapter: Class<out GfpNativeAdAdapter>
        get() = NdaNativeNormalAdapter::class.java

    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>
        get() = NdaNativeSimpleAdapter::class.java

    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>
        get() = NdaRewardedAdapter::class.java

    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?
        get() = null

    override val videoAdAdapter: Class<out GfpVideoAdAdapter>?
        get() = null

    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?
        get() = null

    companion object {
        private val LOG_TAG = NdaProviderConfiguration::class.java.simpleName
    }
}
