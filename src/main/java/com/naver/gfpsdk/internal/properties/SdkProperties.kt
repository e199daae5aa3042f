/*
 * Holds SDK-wide settings: log level, per-format ad request timeouts, the server-to-server click
 * handler and provider-specific options. Instances come from the companion's create overloads, and
 * buildUpon hands the current values to SdkPropertiesBuilder for a modified copy. Only the six
 * constructor values travel through a Parcel. After unparceling, the handler and option set fall
 * back to their field defaults.
 */
package com.naver.gfpsdk.internal.properties

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import com.naver.gfpsdk.S2SClickHandler
import com.naver.gfpsdk.SdkPropertiesBuilder
import com.naver.gfpsdk.internal.DefaultS2SClickHandler
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.provider.GfpProviderOptions
import com.naver.gfpsdk.provider.ProviderType

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SdkProperties private constructor(
    val logLevel: GfpLogger.LogLevel = DEFAULT_LOG_LEVEL,
    val bannerAdRequestTimeout: Long = DEFAULT_BANNER_AD_REQUEST_TIMEOUT,
    val videoAdRequestTimeout: Long = DEFAULT_VIDEO_AD_REQUEST_TIMEOUT,
    val unifiedAdRequestTimeout: Long = DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT,
    val rewardedAdRequestTimeout: Long = DEFAULT_REWARDED_AD_REQUEST_TIMEOUT,
    val interstitialAdRequestTimeout: Long = DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT
) : Parcelable {

    /**
     * Because it is ignored on parcel, a restored instance gets a fresh DefaultS2SClickHandler
     * here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @IgnoredOnParcel
    var s2sClickHandler: S2SClickHandler = DefaultS2SClickHandler()
        /**
         * Only create in the companion can replace the handler once the instance exists.
         */
        private set

    @IgnoredOnParcel
    var providerOptionsSet: CopyOnWriteArraySet<GfpProviderOptions> = CopyOnWriteArraySet()
        private set

    @IgnoredOnParcel
    val sdkVersion: String = "4.3.5"

    @IgnoredOnParcel
    val phase: String = "real"

    fun buildUpon(): SdkPropertiesBuilder {
        return SdkPropertiesBuilder(this)
    }

    /**
     * Scans in insertion order and returns the first options whose provider type matches. It
     * returns null when none match, including when the set is empty.
     */
    fun findProviderOptions(type: ProviderType): GfpProviderOptions? {
        providerOptionsSet.forEach {
            if (it.getProviderType() == type) {
                return it
            }
        }

        return null
    }

    companion object {

        /**
         * Both literals are the same string, so this always picks NONE.
         */
        private val DEFAULT_LOG_LEVEL = if ("release".equals("release", ignoreCase = true)) {
            GfpLogger.LogLevel.NONE
        } else {
            GfpLogger.LogLevel.DEBUG
        }
        /**
         * Timeouts are in milliseconds, so 60_000L is 60 seconds.
         */
        private const val DEFAULT_BANNER_AD_REQUEST_TIMEOUT: Long = 60_000L /* 60s */
        private const val DEFAULT_VIDEO_AD_REQUEST_TIMEOUT: Long = 60_000L /* 60s */
        private const val DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT: Long = 60_000L /* 60s */
        private const val DEFAULT_REWARDED_AD_REQUEST_TIMEOUT: Long = 60_000L /* 60s */
        private const val DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT: Long = 60_000L /* 60s */

        // Creates properties with all default values
        @JvmStatic
        internal fun create(): SdkProperties {
            return SdkProperties()
        }

        /**
         * A call with no arguments resolves to the parameterless overload above rather than to
         * this one, and both give the same defaults.
         */
        @JvmStatic
        internal fun create(
            logLevel: GfpLogger.LogLevel = DEFAULT_LOG_LEVEL,
            bannerAdRequestTimeout: Long = DEFAULT_BANNER_AD_REQUEST_TIMEOUT,
            videoAdRequestTimeout: Long = DEFAULT_VIDEO_AD_REQUEST_TIMEOUT,
            unifiedAdRequestTimeout: Long = DEFAULT_UNIFIED_AD_REQUEST_TIMEOUT,
            rewardedAdRequestTimeout: Long = DEFAULT_REWARDED_AD_REQUEST_TIMEOUT,
            interstitialAdRequestTimeout: Long = DEFAULT_INTERSTITIAL_AD_REQUEST_TIMEOUT,
            s2sClickHandler: S2SClickHandler = DefaultS2SClickHandler(),
            providerOptionsSet: Set<GfpProviderOptions> = setOf(),
        ): SdkProperties {
            return SdkProperties(
                logLevel,
                bannerAdRequestTimeout,
                videoAdRequestTimeout,
                unifiedAdRequestTimeout,
                rewardedAdRequestTimeout,
                interstitialAdRequestTimeout
            ).also {
                // Sets the handler after construction because it is not a constructor parameter.
                it.s2sClickHandler = s2sClickHandler
                // Copies the caller's set into the instance's own set, so later changes to the
                // passed set do not reach this object. Equal options collapse to one entry.
                it.providerOptionsSet.clear()
                it.providerOptionsSet.addAll(providerOptionsSet)
            }
        }
    }
}
