/*
 * Holds optional measurements about an ad event and turns them into the short query keys sent with
 * GFP event trackers. It is Parcelable, so it can travel in Android parcels. Instances come from
 * the internal Builder or the constructor, and toQueryMap includes only the fields that are set,
 * with a few filtering rules.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventReporterQueries(
    private val creativeType: CreativeType? = null,
    private val bannerAdSize: GfpBannerAdSize? = null,
    val error: GfpError? = null,
    private val eventTrackingStatType: EventTrackingStatType? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    private val nativeAdResolveResult: NativeAdResolveResult? = null,
    private val elapsedTimeMillis: Long? = null,
    private val bounceBackTimeMillis: Long? = null,
    val elapsedTimeMillisFromCaching: Long? = null,
) : Parcelable {

    /**
     * Entries are put in this order, so when both a stat type and an error are set, the error's
     * stat overwrites "st"; the error's fields are put without null checks.
     */
    fun toQueryMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        creativeType?.also { put("ct", it) }
        bannerAdSize?.also { put("sz", it) }
        eventTrackingStatType?.also { put("st", it) }
        error?.also {
            put("st", it.stat)
            put("erc", it.errorCode)
            put("ersc", it.errorSubCode)
            put("erm", it.errorMessage)
        }
        // Negative times are dropped: -1 adds no rt key, while 250 adds rt=250; the elapsed times
        // below are added even when negative.
        responseTimeMillis?.takeIf { it >= 0 }?.also { put("rt", it) }
        adCallResTimeMillis?.takeIf { it >= 0 }?.also { put("t0", it) }
        // NOT_PREMIUM is omitted; other results send their value rather than the enum itself.
        nativeAdResolveResult?.takeIf { it != NativeAdResolveResult.NOT_PREMIUM }?.also {
            put("prm", it.value)
        }
        elapsedTimeMillis?.also { put("t2", it) }
        bounceBackTimeMillis?.also { put("bbt", it) }
        elapsedTimeMillisFromCaching?.also { put("t3", it) }
    }

    /**
     * Every field starts null, so anything never set is left out of the query map.
     */
    internal class Builder {

        private var creativeType: CreativeType? = null
        private var bannerAdSize: GfpBannerAdSize? = null
        private var error: GfpError? = null
        private var eventTrackingStatType: EventTrackingStatType? = null
        private var responseTimeMillis: Long? = null
        private var adCallResTimeMillis: Long? = null
        private var nativeAdResolveResult: NativeAdResolveResult? = null
        private var elapsedTimeMillis: Long? = null
        private var bounceBackTimeMillis: Long? = null
        private var elapsedTimeMillisFromCaching: Long? = null

        fun setCreativeType(creativeType: CreativeType) = apply {
            this.creativeType = creativeType
        }

        fun setError(error: GfpError) = apply {
            this.error = error
        }

        fun setBannerAdSize(bannerAdSize: GfpBannerAdSize?) = apply {
            this.bannerAdSize = bannerAdSize
        }

        fun setEventTrackingStatType(eventTrackingStatType: EventTrackingStatType) = apply {
            this.eventTrackingStatType = eventTrackingStatType
        }

        fun setResponseTimeMillis(responseTimeMillis: Long) = apply {
            this.responseTimeMillis = responseTimeMillis
        }

        fun setAdCallResTimeMillis(adCallResTimeMillis: Long) = apply {
            this.adCallResTimeMillis = adCallResTimeMillis
        }

        fun setNativeAdResolveResult(nativeAdResolveResult: NativeAdResolveResult?) = apply {
            this.nativeAdResolveResult = nativeAdResolveResult
        }

        fun setElapsedTimeMillis(elapsedTimeMillis: Long) = apply {
            this.elapsedTimeMillis = elapsedTimeMillis
        }

        fun setBounceBackTimeMillis(bounceBackTimeMillis: Long) = apply {
            this.bounceBackTimeMillis = bounceBackTimeMillis
        }

        fun setElapsedTimeMillisFromCaching(elapsedTimeMillisFromCaching: Long?) = apply {
            this.elapsedTimeMillisFromCaching = elapsedTimeMillisFromCaching
        }

        /**
         * Arguments are positional and must follow the constructor's order; several fields share
         * the Long? type, so a swap would still compile.
         */
        fun build() = EventReporterQueries(
            creativeType,
            bannerAdSize,
            error,
            eventTrackingStatType,
            responseTimeMillis,
            adCallResTimeMillis,
            nativeAdResolveResult,
            elapsedTimeMillis,
            bounceBackTimeMillis,
            elapsedTimeMillisFromCaching,
        )
    }
}
