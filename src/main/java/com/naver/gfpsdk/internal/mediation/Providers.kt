/*
 * Reflectively instantiates the provider configurations listed by AvailableProviderConfigurations
 * and derives, per ad format, the set of adapter classes that carry a Provider annotation. The
 * enabled subset starts as every configuration and is replaced by setDisabled. setProviderData and
 * initialize act only on that subset, so setDisabled must run first for a disabled provider to be
 * skipped. collectSignals sends each RTB configuration to a background task and waits on a shared
 * CountDownLatch for at most two seconds. It then records each provider's status in a breadcrumb
 * and returns the signals gathered so far.
 */
package com.naver.gfpsdk.internal.mediation

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.SynchronizedBundle
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalData
import com.naver.gfpsdk.mediation.SignalListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A class that manages a set of [ProviderConfiguration].
 */
object Providers {

    private val LOG_TAG = Providers::class.java.simpleName

    /**
     * All [ProviderConfiguration]s.
     */
    @JvmField
    val providerConfigurations = AvailableProviderConfigurations.getClassNameSet().mapNotNull {
        // Each listed class needs a no-argument constructor and must be a ProviderConfiguration.
        // Any exception, including a missing class or a failed cast, is logged and the entry
        // dropped, so an absent adapter module shrinks the set instead of failing initialization
        // of the object.
        try {
            val clx = Class.forName(it)
            clx.getDeclaredConstructor().newInstance() as ProviderConfiguration
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration. detail:${e.message}")
            null
        }
    }.toSet()

    private const val COLLECT_SIGNALS_TIMEOUT_MILLIS = 2000L
    private val initializeLock = Any()

    /**
     * Replaced as a whole set by setDisabled rather than mutated, so a caller iterating it keeps
     * the set it read.
     */
    @set:VisibleForTesting
    internal var enabledProviderConfigurations: Set<ProviderConfiguration> = providerConfigurations

    /**
     * All [GfpBannerAdAdapter]s.
     */
    @JvmField
    val bannerAdapterClasses = selectAdapter { it.bannerAdAdapter }

    /**
     * All [GfpVideoAdAdapter]s.
     */
    @JvmField
    val videoAdapterClasses = selectAdapter { it.videoAdAdapter }

    /**
     * All [GfpNativeAdAdapter]s.
     */
    @JvmField
    val nativeAdapterClasses = selectAdapter { it.nativeAdAdapter }

    /**
     * All [GfpCombinedAdAdapter]s.
     */
    @JvmField
    val combinedAdapterClasses = selectAdapter { it.combinedAdAdapter }

    /**
     * All [GfpNativeSimpleAdAdapter]s.
     */
    @JvmField
    val nativeSimpleAdapterClasses = selectAdapter { it.nativeSimpleAdAdapter }

    /**
     * All [GfpRewardedAdAdapter]s.
     */
    @JvmField
    val rewardedAdapterClasses = selectAdapter { it.rewardedAdAdapter }

    /**
     * All [GfpInterstitialAdAdapter]s.
     */
    @JvmField
    val interstitialAdapterClasses = selectAdapter { it.interstitialAdAdapter }

    /**
     * Keeps only enabled configurations that are RTB and whose checkAdapters accepts the given
     * classes. If none match, the result is an empty bundle and no breadcrumb is added.
     */
    @JvmStatic
    @WorkerThread
    @Throws(InterruptedException::class)
    internal fun collectSignalsWithTargetAdapters(
        signalData: SignalData,
        adapterClasses: Set<Class<out GfpAdAdapter>>,
    ): Bundle {
        val providerConfigurations = enabledProviderConfigurations
            .mapNotNull { it as? RtbProviderConfiguration }
            .filter { it.checkAdapters(adapterClasses) }

        return collectSignals(signalData, providerConfigurations)
    }

    @JvmStatic
    @WorkerThread
    @Throws(InterruptedException::class)
    internal fun collectSignals(
        signalData: SignalData,
        rtbProviderConfigurations: List<RtbProviderConfiguration>,
    ): Bundle {
        // Background callbacks write into this bundle concurrently, which is why a synchronized
        // bundle is used.
        val resultBundle = SynchronizedBundle()

        if (rtbProviderConfigurations.isNotEmpty()) {
            val results = ConcurrentHashMap<String, Map<String, Any>>()
            // Each configuration counts down once, through either the success path or the failure
            // path, so the wait can end before the timeout once all have answered.
            val latch = CountDownLatch(rtbProviderConfigurations.size)

            for (providerConfiguration in rtbProviderConfigurations) {
                Deferrer.callInBackground {
                    collectSignalsFromProvider(
                        providerConfiguration,
                        signalData,
                        results,
                        latch,
                        resultBundle,
                    )
                }
            }

            // The boolean result is ignored. A timeout is detected later by the provider's absence
            // from results, not here.
            latch.await(COLLECT_SIGNALS_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

            // Entries are looked up by provider type name. For example, with three providers where
            // two answer in 300 ms and one never calls back, await returns after about 2000 ms.
            // The breadcrumb then lists two "success" entries and one "timeout" entry with no
            // elapsed time.
            val providersParams = rtbProviderConfigurations.map { providerConfiguration ->
                results[providerConfiguration.providerType.name]
                    ?: run {
                        val providerType = providerConfiguration.providerType.name
                        NasLogger.w(
                            LOG_TAG,
                            "Timeout to get signals: providerType=$providerType, " +
                                "timeoutMillis=$COLLECT_SIGNALS_TIMEOUT_MILLIS",
                        )
                        buildCollectSignalsResult(providerConfiguration, "timeout", null)
                    }
            }

            InternalGfpSdk.addGfpBreadcrumb("providers.collectSignals", mapOf("providers" to providersParams))
        }
        // A callback arriving after the timeout can still write to resultBundle, but only what is
        // present when copy runs is returned.
        return resultBundle.copy()
    }

    private fun buildCollectSignalsResult(
        providerConfiguration: RtbProviderConfiguration,
        status: String,
        elapsedTimeMillis: Long?,
    ): Map<String, Any> {
        // Null providerData and elapsedTimeMillis are left out rather than stored, so timeout
        // entries hold only providerType, status and any providerData.
        return buildMap {
            put("providerType", providerConfiguration.providerType)
            providerConfiguration.providerData?.let { put("providerData", it) }
            put("status", status)
            elapsedTimeMillis?.let { put("elapsedTimeMillis", it) }
        }
    }

    private fun collectSignalsFromProvider(
        providerConfiguration: RtbProviderConfiguration,
        signalData: SignalData,
        results: ConcurrentHashMap<String, Map<String, Any>>,
        latch: CountDownLatch,
        resultBundle: SynchronizedBundle,
    ): Result<Unit> {
        // Measured on the worker thread, so elapsed time excludes any queueing before the
        // background task started.
        val startTimeMillis = System.currentTimeMillis()
        val providerType = providerConfiguration.providerType.name

        // Exceptions thrown synchronously by the provider are routed to the same failure record,
        // so the latch is still counted down and the caller does not wait out the full timeout.
        // The returned Result is not used by collectSignals.
        return runCatching {
            providerConfiguration.collectSignals(
                signalData,
                object : SignalListener {

                    override fun onFailure(error: String) {
                        recordCollectSignalsFailure(
                            startTimeMillis,
                            results,
                            providerType,
                            providerConfiguration,
                            latch,
                            error,
                        )
                    }

                    override fun onSuccess(signals: String) {
                        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
                        results[providerType] = buildCollectSignalsResult(
                            providerConfiguration,
                            "success",
                            elapsedTimeMillis,
                        )

                        // Signals are keyed by provider type name, matching the keys in the
                        // results map.
                        resultBundle.put(providerType, signals)
                        NasLogger.d(
                            LOG_TAG,
                            "Succeeded to get signals: providerType=$providerType, " +
                                "elapsedTimeMillis=$elapsedTimeMillis",
                        )
                        // Counted down only after results and the bundle are written, so if await
                        // ends because the count reached zero, these entries are visible to the
                        // caller.
                        latch.countDown()
                    }
                },
            )
        }.onFailure { exception ->
            val error = exception.message ?: exception.javaClass.simpleName
            recordCollectSignalsFailure(
                startTimeMillis,
                results,
                providerType,
                providerConfiguration,
                latch,
                error,
            )
        }
    }

    private fun recordCollectSignalsFailure(
        startTimeMillis: Long,
        results: ConcurrentHashMap<String, Map<String, Any>>,
        providerType: String,
        providerConfiguration: RtbProviderConfiguration,
        latch: CountDownLatch,
        error: String,
    ) {
        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
        // Uses the same key as the success path, so a later callback for the same provider
        // replaces the earlier entry.
        results[providerType] = buildCollectSignalsResult(
            providerConfiguration,
            "failure",
            elapsedTimeMillis,
        )

        NasLogger.w(
            LOG_TAG,
            "Failed to get signals: providerType=$providerType, " +
                "elapsedTimeMillis=$elapsedTimeMillis, error=$error",
        )
        latch.countDown()
    }

    /**
     * The lock serialises concurrent calls. Nothing prevents repeats, so every call initializes
     * every enabled configuration again.
     */
    @JvmStatic
    fun initialize(context: Context) = synchronized(initializeLock) {
        enabledProviderConfigurations.forEach { it.initialize(context) }
    }

    /**
     * Reads providerConfigurations, not the enabled set, so the adapter sets are fixed when the
     * object initializes and setDisabled never changes them. Adapter classes without a readable
     * Provider annotation are dropped. Because properties initialize in declaration order,
     * providerConfigurations must stay declared above the fields that call this.
     */
    private fun <T : GfpAdAdapter> selectAdapter(
        selector: (ProviderConfiguration) -> Class<out T>?,
    ): Set<Class<out T>> {
        return providerConfigurations.mapNotNull(selector)
            .filter { it.adapterProvider != null }
            .toSet()
    }

    private val Class<out GfpAdAdapter>.adapterProvider: Provider?
        get() = getAdapterProvider(this)

    /**
     * Excludes the given provider types from the enabled configurations.
     */
    @JvmStatic
    internal fun setDisabled(disabledProviders: Collection<ProviderType>) {
        // Rebuilt from the full set on each call, so the previous disabled list is replaced rather
        // than added to. For example, disabling A and then calling again with only B re-enables A.
        enabledProviderConfigurations = providerConfigurations.filterNot {
            disabledProviders.contains(it.providerType)
        }.toSet()

        disabledProviders.forEach {
            NasLogger.i(LOG_TAG, "AP is disabled: $it")
        }
    }

    /**
     * Applies each provider's data to the enabled configuration of the same type.
     */
    @JvmStatic
    internal fun setProviderData(providers: List<InitializationResponse.Provider>) {
        // Only the first enabled configuration of a matching type receives the data. Entries for
        // disabled or unknown types are silently ignored.
        providers.forEach { provider ->
            enabledProviderConfigurations.find { provider.providerType == it.providerType }
                ?.setProviderData(provider)
        }
    }

    /**
     * Returns null both when the annotation is absent and when reading it throws. Any Throwable is
     * caught, so errors raised while loading annotation classes are also contained.
     */
    internal fun getAdapterProvider(clx: Class<out GfpAdAdapter>): Provider? {
        return try {
            clx.getAnnotation(Provider::class.java)
        } catch (t: Throwable) {
            NasLogger.w(LOG_TAG, "Failed to get an Adapter's Provider. detail: ${t.message}")
            null
        }
    }
}
