/*
 * Base class for an ad provider's setup. Subclasses supply the provider type, SDK version,
 * initialization status and an adapter class for each ad format, and implement initialize, which
 * reports its outcome through the listener. The provider entry from the initialization response is
 * assigned to providerData, and initPlaceId is read from it.
 */
package com.naver.gfpsdk.provider

import android.content.Context

import com.naver.gfpsdk.internal.services.initialization.InitializationResponse

abstract class ProviderConfiguration {

    abstract val providerType: ProviderType
    abstract val sdkVersion: String?
    abstract val currentInitializationStatus: InitializationStatus

    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?
    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?
    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?
    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?
    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?
    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?
    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?

    var providerData: InitializationResponse.Provider? = null

    /**
     * Null when providerData is unset or its placeId is null or blank, so a placeId of " " yields
     * null.
     */
    protected val initPlaceId: String?
        get() = providerData?.placeId()?.takeIf { it.isNotBlank() }

    /**
     * The listener defaults to null, so callers may omit it.
     */
    abstract fun initialize(context: Context, initializationListener: InitializationListener? = null)

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION
    }

    interface InitializationListener {
        fun onInitializationSucceeded()
        fun onInitializationFailed(error: String)
    }
}
