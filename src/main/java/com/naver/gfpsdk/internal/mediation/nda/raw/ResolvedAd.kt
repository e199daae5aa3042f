/*
 * Describes an ad whose parts are looked up by string key: typed resources, image and video load
 * requests, and flags saying whether a visual already handles a label, image or video. The
 * companion extension adapts any such ad to NativeAssetProvider by mapping fixed keys such as
 * "title", "body" and "icon" onto label and image lookups. Each adapter call looks the resource up
 * again on the wrapped ad and caches nothing, so later changes in what the ad resolves show
 * through. Keys that are not found produce null rather than an error.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.deferred.Deferred
import com.naver.ads.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.omid.OmidVendor
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse
import com.naver.gfpsdk.mediation.NativeAssetProvider

import kotlin.jvm.JvmStatic

/**
 * Each keyed getter returns null when the ad has nothing under that key, so callers must handle
 * null for every asset.
 */
interface ResolvedAd {
    val slotsType: AdStyleSlotsType?

    val slots: List<ResolvedAdForTemplate>

    val mediaType: NativeAsset.MediaType?

    fun getResolvedTrackingResource(key: String): TrackingResource?

    fun getResolvedLabelResource(key: String): LabelResource?

    fun getResolvedImageResource(key: String): ImageResource?

    fun getResolvedVideoResource(key: String): VideoResource?

    fun getResolvedPropertyResource(key: String): PropertyResource?

    fun getResolvedMarkupResource(key: String): MarkupResource?

    fun getImageRequest(key: String): ImageRequest?

    fun getLinkableResource(key: String): LinkableResource?

    fun getVideoAdsRequest(key: String): VideoAdsRequest?

    fun isLabelHandledByVisual(key: String): Boolean

    fun isImageHandledByVisual(key: String): Boolean

    fun isVideoHandledByVisual(key: String): Boolean

    val omidVendor: OmidVendor?

    val personalizedShoppingResponse: Deferred<PersonalizedShoppingResponse>?

    companion object {
        // @JvmStatic lets Java call this as a static method that takes the ad as its first
        // argument.
        @JvmStatic
        fun ResolvedAd.toNativeAssetProvider(): NativeAssetProvider =
            object : NativeAssetProvider {
                // Every text getter and its WithOption twin read the same label key, one taking
                // the text and the other the label option, so both are null together when the
                // label is missing.
                override fun getAdvertiserName(): String? {
                    return getTextOfLabelResource("advertiser")
                }

                override fun getAdvertiserNameWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("advertiser")
                }

                override fun getCallToAction(): String? {
                    return getTextOfLabelResource("call_to_action")
                }

                override fun getCallToActionWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("call_to_action")
                }

                override fun getBody(): String? {
                    return getTextOfLabelResource("body")
                }

                override fun getBodyWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("body")
                }

                // The result comes from the visual-handling flag for "body", not from whether body
                // text exists, so it can be true or false whatever getBody returns.
                override fun isBodyHandled(): Boolean {
                    return isLabelHandledByVisual("body")
                }

                override fun getTitle(): String? {
                    return getTextOfLabelResource("title")
                }

                override fun getTitleWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("title")
                }

                override fun getIcon(): Image? {
                    return getImageOfImageResource("icon")
                }

                // The image is looked up under "main_image", so a resource stored under "image" is
                // not found here.
                override fun getImage(): Image? {
                    return getImageOfImageResource("main_image")
                }

                // This adapter never supplies an ad style option and always returns null.
                override fun getAdStyleOption(): AdStyleOption? {
                    return null
                }

                override fun getSocialContext(): String? {
                    return getTextOfLabelResource("social_context")
                }

                override fun getSocialContextWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("social_context")
                }

                override fun getNotice(): String? {
                    return getTextOfLabelResource("notice")
                }

                override fun getNoticeWithOption(): LabelOption? {
                    return getLabelOptionOfLabelResource("notice")
                }

                // Extra keys use the same lookups as the fixed getters, so getExtraImage("icon")
                // gives the same result as getIcon().
                override fun getExtraImage(key: String): Image? {
                    return getImageOfImageResource(key)
                }

                override fun getExtraText(key: String): String? {
                    return getTextOfLabelResource(key)
                }

                override fun getExtraTextWithOption(key: String): LabelOption? {
                    return getLabelOptionOfLabelResource(key)
                }

                // Returns null both when no image resource exists for the key and when the found
                // resource has no image.
                private fun getImageOfImageResource(key: String): Image? {
                    return getResolvedImageResource(key)?.image
                }

                // Returns null both when no label exists for the key and when the found label has
                // null text.
                private fun getTextOfLabelResource(key: String): String? {
                    return getResolvedLabelResource(key)?.text
                }

                private fun getLabelOptionOfLabelResource(key: String): LabelOption? {
                    return getResolvedLabelResource(key)?.labelOption
                }
            }
    }
}
