/*
 * Declares the NDA provider to the mediation layer. It names the adapter class that serves each ad
 * format and returns null for video and combined formats. It also reports that the provider does
 * not support initialization and has a null SDK version. initialize does no work and reports
 * success at once to a non-null listener.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

internal class NdaProviderConfiguration : ProviderConfiguration() {
    override fun getProviderType(): ProviderType = ProviderType.NDA

    override fun getSdkVersion(): String? = null

    override fun getCurrentInitializationStatus(): InitializationStatus = InitializationStatus.NOT_SUPPORT_INITIALIZATION

    override fun getBannerAdAdapter(): Class<out GfpBannerAdAdapter> = NdaBannerAdapter::class.java
    override fun getNativeAdAdapter(): Class<out GfpNativeAdAdapter> = NdaNativeNormalAdapter::class.java
    /**
     * Null means NDA offers no adapter for this format; combined ads below are handled the same
     * way.
     */
    override fun getVideoAdAdapter(): Class<out GfpVideoAdAdapter>? = null
    override fun getRewardedAdAdapter(): Class<out GfpRewardedAdAdapter> = NdaRewardedAdapter::class.java
    override fun getNativeSimpleAdAdapter(): Class<out GfpNativeSimpleAdAdapter> =
        NdaNativeSimpleAdapter::class.java

    override fun getInterstitialAdAdapter(): Class<out GfpInterstitialAdAdapter> =
        NdaInterstitialAdapter::class.java

    override fun getCombinedAdAdapter(): Class<out GfpCombinedAdAdapter>? = null

    override fun initialize(
        context: Context,
        initializationListener: InitializationListener?
    ) {
        // Nothing is set up here; success is reported immediately, and a null listener is simply
        // skipped.
        initializationListener?.onInitializationSucceeded()
    }

    companion object {
        private val LOG_TAG = NdaProviderConfiguration::class.java.simpleName
    }
}
