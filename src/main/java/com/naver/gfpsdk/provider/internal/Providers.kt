/*
 * Loads provider configurations by reflection when the object is first initialized, collects the
 * @Provider-annotated adapter classes each one exposes into one set per ad format, and initializes
 * those configurations on request. Kotlin runs property initializers and init blocks in textual
 * order. The first init block therefore fills providerConfigurations, the adapter sets are created
 * next, and only then does the second init block walk the configurations to fill those sets. Both
 * initialize methods share one lock, so their runs never overlap. A bundle of extra string
 * parameters is kept alongside for callers to add to and read back.
 */
package com.naver.gfpsdk.provider.internal

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.internal.util.SynchronizedBundle
import com.naver.gfpsdk.provider.GfpAdAdapter
import com.naver.gfpsdk.provider.GfpBannerAdAdapter
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter
import com.naver.gfpsdk.provider.GfpInterstitialAdAdapter
import com.naver.gfpsdk.provider.GfpNativeAdAdapter
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.provider.GfpRewardedAdAdapter
import com.naver.gfpsdk.provider.GfpVideoAdAdapter
import com.naver.gfpsdk.provider.Provider
import com.naver.gfpsdk.provider.ProviderConfiguration
import com.naver.gfpsdk.provider.ProviderType

@Keep
object Providers {

    const val FAN_BIDDER_TOKEN_KEY = "FAN_BIDDER_TOKEN"
    private val LOG_TAG = Providers::class.java.simpleName

    /**
     * Holds only the configurations whose class could be loaded and instantiated, so a provider
     * whose class is absent is simply left out.
     */
    @JvmField
    val providerConfigurations: Set<ProviderConfiguration>

    init {
        providerConfigurations = AvailableProviderConfigurations.classNameSet.mapNotNull {
            var configurationInstance: ProviderConfiguration? = null
            try {
                // Exceptions from loading the class, creating the instance or casting it are
                // caught and give null, which mapNotNull then drops.
                configurationInstance = Class.forName(it).newInstance() as ProviderConfiguration
            } catch (e: Exception) {
                GfpLogger.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration.")
            }
            return@mapNotNull configurationInstance
        }.toSet()
    }

    /**
     * Filled by addExtraParameter and handed out through toBundle in getExtraParameters.
     */
    private val extraParameters = SynchronizedBundle()
    /**
     * Guards both initialize and initializeWithInitPlaceId, so one caller's initialization
     * finishes before another's starts.
     */
    private val initializeLock = Any()

    /**
     * Exposed as a read-only Set but created as a LinkedHashSet, so addAdapterClasses can cast and
     * add to it. The order follows providerConfigurations.
     */
    @JvmField
    val bannerAdapterClasses: Set<Class<out GfpBannerAdAdapter>> = linkedSetOf<Class<out GfpBannerAdAdapter>>()

    @JvmField
    val videoAdapterClasses: Set<Class<out GfpVideoAdAdapter>> = linkedSetOf<Class<out GfpVideoAdAdapter>>()

    @JvmField
    val nativeAdapterClasses: Set<Class<out GfpNativeAdAdapter>> = linkedSetOf<Class<out GfpNativeAdAdapter>>()

    @JvmField
    val combinedAdapterClasses: Set<Class<out GfpCombinedAdAdapter>> = linkedSetOf<Class<out GfpCombinedAdAdapter>>()

    @JvmField
    val nativeSimpleAdapterClasses: Set<Class<out GfpNativeSimpleAdAdapter>> = linkedSetOf<Class<out GfpNativeSimpleAdAdapter>>()

    @JvmField
    val rewardedAdapterClasses: Set<Class<out GfpRewardedAdAdapter>> = linkedSetOf<Class<out GfpRewardedAdAdapter>>()

    @JvmField
    val interstitialAdapterClasses: Set<Class<out GfpInterstitialAdAdapter>> = linkedSetOf<Class<out GfpInterstitialAdAdapter>>()

    private fun <T : Class<out GfpAdAdapter>> Set<T>.addAdapterClasses(
        clazz: T?,
    ) {
        try {
            if (clazz != null && clazz.getAnnotation(Provider::class.java) != null) {
                (this as MutableSet<T>).add(clazz)
            }
        } catch (t: Throwable) {
            GfpLogger.w(LOG_TAG, t.message ?: t.toString())
        }
    }

    /**
     * Must come after both providerConfigurations and the adapter sets are initialized, because it
     * reads the first and writes into the others.
     */
    init {
        providerConfigurations.forEach {
            bannerAdapterClasses.addAdapterClasses(it.bannerAdAdapter)
            videoAdapterClasses.addAdapterClasses(it.videoAdAdapter)
            nativeAdapterClasses.addAdapterClasses(it.nativeAdAdapter)
            combinedAdapterClasses.addAdapterClasses(it.combinedAdAdapter)
            nativeSimpleAdapterClasses.addAdapterClasses(it.nativeSimpleAdAdapter)
            rewardedAdapterClasses.addAdapterClasses(it.rewardedAdAdapter)
            interstitialAdapterClasses.addAdapterClasses(it.interstitialAdAdapter)
        }
    }

    @JvmStatic
    fun addExtraParameter(key: String, value: String) {
        extraParameters.putString(key, value)
    }

    @JvmStatic
    fun getExtraParameters(): Bundle = extraParameters.toBundle()

    /**
     * Calls initialize(context) on every loaded configuration in set order while holding
     * initializeLock.
     */
    @JvmStatic
    fun initialize(context: Context) {
        synchronized(initializeLock) {
            providerConfigurations.forEach { it.initialize(context) }
        }
    }

    @JvmStatic
    fun initializeWithInitPlaceId(context: Context, providers: List<InitializationResponse.Provider>) {
        synchronized(initializeLock) {
            // Entries with an empty type are skipped. For the rest, only the first configuration
            // of that type is initialized with its initPlaceId. A type that is not a ProviderType
            // name matches no configuration and is skipped.
            providers.forEach { provider ->
                providerConfigurations.firstOrNull { provider.type.isNotEmpty() && provider.type == it.providerType.name }?.initialize(context, provider.initPlaceId)
            }
        }
    }
}
