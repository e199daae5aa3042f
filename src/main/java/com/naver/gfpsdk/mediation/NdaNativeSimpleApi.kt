/*
 * Exposes a resolved NativeSimpleAd through the NativeSimpleApi surface. Image, label, media and
 * visual-key lookups all delegate to the ad. Tracking goes through an NdaNativeSimpleAdTracker
 * built from the same options, ad and click handler. The private constructor means instances come
 * only from prepare. prepare passes the new API to the callback's onPrepared, or reports a no-fill
 * error through onApiError.
 */
package com.naver.gfpsdk.mediation

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd

internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val nativeSimpleAd: NativeSimpleAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {

    /**
     * Built once per instance, so getTracker returns the same object on every call.
     */
    private val tracker: NativeSimpleAdTracker = NdaNativeSimpleAdTracker(
        nativeSimpleAdOptions,
        nativeSimpleAd,
        clickHandler
    )

    override fun getTracker(): NativeSimpleAdTracker = tracker

    /**
     * The main image is the resolved image resource under the fixed key "main_image", the same
     * lookup as getExtraImage("main_image"). It is null when no such resource was resolved.
     */
    override fun getImage(): Image? =
        nativeSimpleAd.getResolvedImageResource("main_image")?.image

    /**
     * Returns null when the key has no resolved label resource; getExtraTextWithOption below uses
     * the same lookup but returns the label option.
     */
    override fun getExtraText(key: String) = nativeSimpleAd.getResolvedLabelResource(key)?.text

    override fun getExtraTextWithOption(key: String) =
        nativeSimpleAd.getResolvedLabelResource(key)?.labelOption

    override fun getExtraImage(key: String) = nativeSimpleAd.getResolvedImageResource(key)?.image

    override fun getMediaAltText(): String? = nativeSimpleAd.getMediaAltText()

    override fun getVisualKey(): String? = nativeSimpleAd.visualKey

    override fun getMediaData(): GfpMediaData = nativeSimpleAd.mediaData

    override fun isAdInvalidated(): Boolean = nativeSimpleAd.isAdInvalidated()

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            nativeSimpleAd: NativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback
        ) {
            // A null ad, or any exception thrown inside this try, is reported through onApiError
            // instead of onPrepared.
            try {
                val ad = Validate.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")
                callback.onPrepared(
                    NdaNativeSimpleApi(
                        nativeSimpleAdOptions,
                        ad,
                        clickHandler,
                        callback
                    )
                )
            } catch (e: Exception) {
                // Failures here use LOAD_NO_FILL_ERROR with the NO_FILL stat type, while the
                // adapter reports resolve failures as LOAD_ERROR.
                callback.onApiError(
                    GfpError.create(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        EventTrackingStatType.NO_FILL
                    )
                )
            }
        }
    }
}
