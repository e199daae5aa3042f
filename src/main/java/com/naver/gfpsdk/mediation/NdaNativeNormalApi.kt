/*
 * Exposes a resolved NativeNormalAd through the NativeNormalApi contract. Each text, label option
 * and image getter looks up a resource by string key, and a key with no resolved resource gives
 * null. Instances can only be made through prepare, which hands the API to the callback or reports
 * a no-fill error. Ad-choices data and muting are both gated on enableCustomAdChoices.
 */
package com.naver.gfpsdk.mediation

import android.view.ViewGroup

import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.mediation.nda.StyledAdStyleOption
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.RenderType

internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    override val renderType: RenderType
        get() = RenderType.NDA_NATIVE_NORMAL
    /**
     * Built once at construction, sharing the same ad and click handler, so view tracking and
     * asset lookups act on the same NativeNormalAd.
     */
    override val tracker: NativeNormalAdTracker<out ViewGroup> = NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    /**
     * True when the ad's visual already draws the "body" label.
     */
    override fun isBodyHandled(): Boolean =
        nativeNormalAd.isLabelHandledByVisual("body")

    override val isAdInvalidated: Boolean
        get() = nativeNormalAd.isAdInvalidated()

    override val isCustomAdChoicesEnabled: Boolean
        get() = nativeAdOptions.enableCustomAdChoices

    /**
     * With enableCustomAdChoices false, this logs a warning and returns null even if the ad
     * carries ad-choices data.
     */
    override fun getAdChoicesData(): GfpAdChoicesData? {
        return if (nativeAdOptions.enableCustomAdChoices) {
            nativeNormalAd.adChoicesData
        } else {
            NasLogger.w(LOG_TAG, "Custom ad choices is not enabled.")
            null
        }
    }

    override val mediaData: GfpMediaData
        get() = nativeNormalAd.mediaData

    override val mediaAltText: String?
        get() = nativeNormalAd.getMediaAltText()

    override val iconAltText: String?
        get() = nativeNormalAd.getIconAltText()

    /**
     * Joins the host's theme from the options with the style held in the ad's native data.
     */
    override fun getAdStyleOption(): AdStyleOption =
        StyledAdStyleOption(nativeAdOptions.theme, nativeNormalAd.styleInNativeData)

    override fun getTitle(): String? {
        return getTextOfLabelResource("title")
    }

    override fun getTitleWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("title")
    }

    override fun getBody(): String? {
        return getTextOfLabelResource("body")
    }

    override fun getBodyWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("body")
    }

    override fun getAdvertiserName(): String? {
        return getTextOfLabelResource("advertiser")
    }

    override fun getAdvertiserNameWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("advertiser")
    }

    override fun getImage(): Image? {
        return getImageOfImageResource("main_image")
    }

    override fun getIcon(): Image? {
        return getImageOfImageResource("icon")
    }

    override fun getCallToAction(): String? {
        return getTextOfLabelResource("call_to_action")
    }

    override fun getCallToActionWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("call_to_action")
    }

    override fun getNotice(): String? {
        return getTextOfLabelResource("notice")
    }

    override fun getNoticeWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("notice")
    }

    override fun getSocialContext(): String? {
        return getTextOfLabelResource("social_context")
    }

    override fun getSocialContextWithOption(): LabelOption? {
        return getLabelOptionOfLabelResource("social_context")
    }

    /**
     * Extra keys use the same lookup as the named getters, so getExtraText("title") returns the
     * same value as getTitle().
     */
    override fun getExtraText(key: String): String? {
        return getTextOfLabelResource(key)
    }

    override fun getExtraTextWithOption(key: String): LabelOption? {
        return getLabelOptionOfLabelResource(key)
    }

    override fun getExtraImage(key: String): Image? {
        return getImageOfImageResource(key)
    }

    /**
     * Uses the same gate as getAdChoicesData. When the gate is off, the feedback is only logged
     * and never reaches the ad.
     */
    override fun muteAd(feedback: AdMuteFeedback) {
        if (nativeAdOptions.enableCustomAdChoices) {
            nativeNormalAd.muteAd(feedback)
        } else {
            NasLogger.w(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }

    override val visualKey: String? get() {
        return nativeNormalAd.visualKey
    }

    /**
     * Returns null when the key has no resolved image resource.
     */
    private fun getImageOfImageResource(key: String): Image? {
        return nativeNormalAd.getResolvedImageResource(key)?.image
    }

    /**
     * Text and label option come from the same resolved label resource, so both are null for an
     * unknown key.
     */
    private fun getTextOfLabelResource(key: String): String? {
        return nativeNormalAd.getResolvedLabelResource(key)?.text
    }

    private fun getLabelOptionOfLabelResource(key: String): LabelOption? {
        return nativeNormalAd.getResolvedLabelResource(key)?.labelOption
    }

    companion object {
        private val LOG_TAG = NdaNativeNormalApi::class.java.simpleName

        @JvmStatic
        internal fun prepare(nativeAdOptions: GfpNativeAdOptions, nativeNormalAd: NativeNormalAd?, clickHandler: ClickHandler, callback: NativeNormalApi.Callback) {
            try {
                val adNonNull = Validate.checkNotNull(nativeNormalAd, "NdaNativeAd is null.")
                callback.onPrepared(NdaNativeNormalApi(nativeAdOptions, adNonNull, clickHandler, callback))
            } catch(e: Exception) {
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
