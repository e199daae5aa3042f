/*
 * Wraps a resolved ad as one slot of a slot template: every asset lookup and flag is forwarded
 * unchanged to the wrapped ad, while position, count and template are held here. The aspect-ratio
 * case is computed by the template for this slot and stored in a cache field. Personalized
 * shopping data is the one member that is not forwarded.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import android.util.SizeF
import android.view.ViewGroup

import com.naver.ads.deferred.Deferred
import com.naver.ads.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.omid.OmidVendor
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse

/**
 * As a data class, equals, hashCode and copy use only the four constructor values; the cache
 * fields are declared in the body, so two slots that differ only in cached values are equal, and
 * copy starts with empty caches.
 */
data class ResolvedAdForTemplateImpl(
    private val resolvedAd: ResolvedAd,
    override val slotPosition: Int,
    override val slotCount: Int,
    override val slotNativeTemplate: SlotNativeTemplate
) : ResolvedAdForTemplate {

    override var cachedSize: SizeF? = null
    override var cachedAspectRatioCase: SlotNativeTemplateView.AspectRatioCase? = null

    /**
     * Every call asks the template again and overwrites the cached value, even with null, so the
     * cache holds only the latest result.
     */
    override fun getAspectRatioCase(viewGroup: ViewGroup): SlotNativeTemplateView.AspectRatioCase? {
        // Passing this rather than the wrapped ad lets the template see this slot's position,
        // count and caches.
        cachedAspectRatioCase = slotNativeTemplate.getAspectRatioCase(viewGroup, this)
        return cachedAspectRatioCase
    }

    override val slotsType: AdStyleSlotsType?
        get() = resolvedAd.slotsType

    /**
     * Returns the wrapped ad's whole slot list, not a list for this slot alone.
     */
    override val slots: List<ResolvedAdForTemplate>
        get() = resolvedAd.slots

    override fun getResolvedTrackingResource(key: String): TrackingResource? {
        return resolvedAd.getResolvedTrackingResource(key)
    }

    override fun getResolvedLabelResource(key: String): LabelResource? {
        return resolvedAd.getResolvedLabelResource(key)
    }

    override fun getResolvedImageResource(key: String): ImageResource? {
        return resolvedAd.getResolvedImageResource(key)
    }

    override fun getResolvedVideoResource(key: String): VideoResource? {
        return resolvedAd.getResolvedVideoResource(key)
    }

    override fun getResolvedPropertyResource(key: String): PropertyResource? {
        return resolvedAd.getResolvedPropertyResource(key)
    }

    override fun getResolvedMarkupResource(key: String): MarkupResource? {
        return resolvedAd.getResolvedMarkupResource(key)
    }

    override val mediaType: NativeAsset.MediaType?
        get() = resolvedAd.mediaType

    override fun getImageRequest(key: String): ImageRequest? {
        return resolvedAd.getImageRequest(key)
    }

    override fun getLinkableResource(key: String): LinkableResource? {
        return resolvedAd.getLinkableResource(key)
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        return resolvedAd.getVideoAdsRequest(key)
    }

    override fun isLabelHandledByVisual(key: String): Boolean {
        return resolvedAd.isLabelHandledByVisual(key)
    }

    override fun isImageHandledByVisual(key: String): Boolean {
        return resolvedAd.isImageHandledByVisual(key)
    }

    override fun isVideoHandledByVisual(key: String): Boolean {
        return resolvedAd.isVideoHandledByVisual(key)
    }

    override val omidVendor: OmidVendor?
        get() = resolvedAd.omidVendor

    /**
     * Always null here, whatever the wrapped ad holds; it is not forwarded like the other members.
     */
    override val personalizedShoppingResponse: Deferred<PersonalizedShoppingResponse>?
        get() = null
}
