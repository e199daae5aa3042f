/*
 * Exposes a resolved NativeNormalAd through the NativeNormalApi surface. Each text, label-option
 * or image getter looks up a resolved label or image resource by a fixed key and returns null when
 * that key did not resolve. Ad choices data and muting pass through only when the options enable
 * custom ad choices; otherwise they log and do nothing. Instances come only from the companion
 * prepare, which reports either callback.onPrepared or a no-fill callback.onApiError and wires one
 * tracker over the same ad and click handler.
 */
package com.naver.gfpsdk.provider

import android.view.ViewGroup

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdFeedback
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.EventMode
import com.naver.gfpsdk.ExtraImage
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.StyledAdStyleOption
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.RenderType

import kotlin.jvm.JvmStatic

import logging.Logger

/**
 * The constructor is private, so every instance goes through prepare, where the nullable ad has
 * already been checked.
 */
internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    /**
     * Built once per api instance, so getTracker hands back the same tracker on every call.
     */
    private val tracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    /**
     * Yields null both when the key has no resolved image resource and when that resource carries
     * no image.
     */
    private fun getImageOfImageResource(key: String): ExtraImage? {
        return nativeNormalAd.getResolvedImageResource(key)?.image
    }

    /**
     * The text and option getters read the same label resource, so for example title and
     * titleWithOption both come from the "title" entry.
     */
    private fun getLabelOptionOfLabelResource(key: String): LabelOption? {
        return nativeNormalAd.getResolvedLabelResource(key)?.labelOption
    }

    private fun getTextOfLabelResource(key: String): String? {
        return nativeNormalAd.getResolvedLabelResource(key)?.text
    }

    override fun isCustomAdChoicesEnabled(): Boolean {
        return nativeAdOptions.hasCustomAdChoices()
    }

    /**
     * Gated on the same option as isCustomAdChoicesEnabled; with it off, callers get null plus an
     * info log rather than the ad's data.
     */
    override fun getAdChoicesData(): AdChoicesData? {
        return if (nativeAdOptions.hasCustomAdChoices()) {
            nativeNormalAd.adChoicesData
        } else {
            Logger.i(LOG_TAG, "Custom ad choices is not enabled.")
            null
        }
    }

    /**
     * With custom ad choices off, the feedback is dropped after logging and the ad is never told
     * about the mute.
     */
    override fun muteAd(feedback: AdFeedback) {
        if (nativeAdOptions.hasCustomAdChoices()) {
            nativeNormalAd.muteAd(feedback)
        } else {
            Logger.i(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }

    /**
     * Combines the style chosen in the publisher's options with the style carried in the ad's
     * native data.
     */
    override fun getAdStyleOption(): AdStyleOption =
        StyledAdStyleOption(nativeAdOptions.getAdStyle(), nativeNormalAd.styleInNativeData)

    override fun getExtraImage(key: String) = getImageOfImageResource(key)

    override fun getExtraText(key: String) = getTextOfLabelResource(key)

    override fun getExtraTextWithOption(key: String) = getLabelOptionOfLabelResource(key)

    override fun getRenderType() = RenderType.NDA_NATIVE_NORMAL

    /**
     * Key strings here must match the keys the resolved ad stores its label resources under; a
     * mismatch silently returns null.
     */
    override val advertiserName: String?
        get() = getTextOfLabelResource("advertiser")
    override val advertiserNameWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("advertiser")
    override val body: String?
        get() = getTextOfLabelResource("body")
    override val bodyWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("body")
    override val callToAction: String?
        get() = getTextOfLabelResource("call_to_action")
    override val callToActionWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("call_to_action")
    override val icon: ExtraImage?
        get() = getImageOfImageResource("icon")
    /**
     * Alt texts and media data are read straight from the ad rather than through a resource key.
     */
    override val iconAltText: String?
        get() = nativeNormalAd.iconAltText
    override val image: ExtraImage?
        get() = getImageOfImageResource("main_image")
    override val mediaAltText: String?
        get() = nativeNormalAd.mediaAltText
    override val mediaData: MediaData
        get() = nativeNormalAd.mediaData
    override val notice: String?
        get() = getTextOfLabelResource("notice")
    override val noticeWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("notice")
    override val socialContext: String?
        get() = getTextOfLabelResource("social_context")
    override val socialContextWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("social_context")
    override val title: String?
        get() = getTextOfLabelResource("title")
    override val titleWithOption: LabelOption?
        get() = getLabelOptionOfLabelResource("title")
    override val isAdInvalidated: Boolean
        get() = nativeNormalAd.isAdInvalidated

    override fun getTracker(): NativeNormalAdTracker<out ViewGroup> = tracker

    companion object {

        private val LOG_TAG = NdaNativeNormalApi::class.java.simpleName

        /**
         * JvmStatic lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeAdOptions,
            nativeNormalAd: NativeNormalAd?,
            clickHandler: ClickHandler,
            callback: NativeNormalApi.Callback
        ) {
            try {
                // A null ad, or any exception raised while building the api or its tracker, skips
                // onPrepared and goes to the catch below.
                val api = NdaNativeNormalApi(
                    nativeAdOptions,
                    ResultUtils.checkNotNull(nativeNormalAd, "NdaNativeAd is null."),
                    clickHandler,
                    callback
                )
                // This call sits inside the try, so an exception thrown by the callback's
                // onPrepared is also routed to onApiError.
                callback.onPrepared(api)
            } catch (e: Exception) {
                // Every failure is reported as a no-fill: LOAD_NO_FILL_ERROR, sub type
                // "GFP_NO_FILL", the exception's message and EventMode.NO_FILL.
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
