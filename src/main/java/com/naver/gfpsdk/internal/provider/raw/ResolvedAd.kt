/*
 * Lets callers look up, by string key, the image and video requests and the typed resources of one
 * resolved ad, along with its template slots. It also turns any such ad into a
 * NativeAssetProvider. The provider keeps no state of its own. Each getter calls back into the
 * ad's label or image lookup with a fixed key on every access, so it returns whatever the ad holds
 * at that moment. A text property and its WithOption partner read the same label resource: one
 * returns its text and the other its labelOption.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.ExtraImage
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.SlotsType
import com.naver.gfpsdk.provider.NativeAssetProvider
import image.ImageRequest

internal interface ResolvedAd {
    val mediaType: NativeAsset.MediaType?
    val slotsType: SlotsType?
    val slots: List<ResolvedAdForTemplate>
    fun getImageRequest(key: String): ImageRequest?
    fun getVideoAdsRequest(key: String): VideoAdsRequest?
    fun getLinkableResource(key: String): LinkableResource? // label or image or video
    fun getResolvedLabelResource(key: String): LabelResource?
    fun getResolvedImageResource(key: String): ImageResource?
    fun getResolvedVideoResource(key: String): VideoResource?
    fun getResolvedMarkupResource(key: String): MarkupResource?
    fun getResolvedPropertyResource(key: String): PropertyResource?
    fun getResolvedTrackingResource(key: String): TrackingResource?

    companion object {
        // @JvmStatic makes Java callers see this extension as a static method on the companion,
        // with the ad passed as the first argument.
        @JvmStatic
        fun ResolvedAd.toNativeAssetProvider(): NativeAssetProvider {
            // Each call builds a new anonymous provider that holds a reference to the receiver ad.
            // Any key the ad lacks yields null, not an error.
            return object : NativeAssetProvider {
                /**
                 * These helpers return null both when the resource is missing and when its field
                 * is null, so callers cannot tell the two cases apart.
                 */
                private fun getImageOfImageResource(key: String): ExtraImage? {
                    return getResolvedImageResource(key)?.image
                }

                private fun getLabelOptionOfLabelResource(key: String): LabelOption? {
                    return getResolvedLabelResource(key)?.labelOption
                }

                private fun getTextOfLabelResource(key: String): String? {
                    return getResolvedLabelResource(key)?.text
                }

                /**
                 * The named text properties use the fixed label keys advertiser, body,
                 * call_to_action, notice, social_context and title. The image properties below use
                 * the image keys icon and main_image.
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

                /**
                 * The extra getters pass the caller's key straight through, so they can also reach
                 * the fixed keys. For example, getExtraText("title") returns the same value as
                 * title.
                 */
                override fun getExtraImage(key: String): ExtraImage? {
                    return getImageOfImageResource(key)
                }

                override fun getExtraText(key: String): String? {
                    return getTextOfLabelResource(key)
                }

                override fun getExtraTextWithOption(key: String): LabelOption? {
                    return getLabelOptionOfLabelResource(key)
                }
                override val icon: ExtraImage?
                    get() = getImageOfImageResource("icon")
                override val image: ExtraImage?
                    get() = getImageOfImageResource("main_image")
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
                /**
                 * Always null, because no style option is derived from the ad's resources.
                 */
                override val adStyleOption: AdStyleOption?
                    get() = null

            }
        }
    }
}
