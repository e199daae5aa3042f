/*
 * Exposes a resolved NativeSimpleAd through NativeSimpleApi: the "main_image" image, media alt
 * text, media data, invalidation state and one tracker built at construction. Instances come only
 * from prepare, which calls onPrepared or reports a no-fill through onApiError.
 */
package com.naver.gfpsdk.provider

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.EventMode
import com.naver.gfpsdk.ExtraImage
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd

/**
 * The private constructor means instances are created only by prepare, after the ad has been
 * checked.
 */
internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    private val nativeSimpleAd: NativeSimpleAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {

    private val tracker = NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    /**
     * Null when the ad holds no resolved "main_image" resource or that resource has no image.
     */
    override val image: ExtraImage?
        get() = nativeSimpleAd.getResolvedImageResource("main_image")?.image

    override fun getTracker(): NativeSimpleAdTracker = tracker

    override fun getMediaAltText(): String? = nativeSimpleAd.mediaAltText

    override fun getMediaData(): MediaData = nativeSimpleAd.mediaData

    override fun isAdInvalidated() = nativeSimpleAd.isAdInvalidated

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            nativeSimpleAd: NativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback
        ) {
            // A null ad, any exception during construction, or one thrown by onPrepared, is
            // reported as LOAD_NO_FILL_ERROR with sub type "GFP_NO_FILL", the exception's message
            // and EventMode.NO_FILL.
            try {
                val api = NdaNativeSimpleApi(
                    nativeSimpleAdOptions,
                    ResultUtils.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null."),
                    clickHandler,
                    callback
                )
                callback.onPrepared(api)
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.create(
                        ErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        EventMode.NO_FILL
                    )
                )
            }
        }
    }
}
