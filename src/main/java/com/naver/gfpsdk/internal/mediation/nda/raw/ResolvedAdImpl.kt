/*
 * Serves the resolved assets of one native ad by string key, with a ResourceFilter hiding image,
 * label and video entries that a visual renders itself. Image and video ad requests are found by
 * the "tag" string in their extra bundle. Markup, property and tracking maps are read directly.
 * When the API data carries a shopping URL, construction starts a personalized shopping call at
 * once and exposes its outcome as a Deferred, so the request is already running before any caller
 * asks for it.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.image.ImageRequest
import com.naver.ads.network.Caller
import com.naver.ads.network.Response
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.omid.OmidVendor
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse

/**
 * Every collection defaults to empty and the filter to AcceptAll, so an instance built with no
 * arguments answers null for every key and makes no shopping request.
 */
class ResolvedAdImpl(
    override val mediaType: NativeAsset.MediaType? = null,
    private val imageRequests: List<ImageRequest> = mutableListOf(),
    private val videoAdsRequests: List<VideoAdsRequest> = mutableListOf(),
    private val resolvedLabelResources: Map<String, LabelResource> = mutableMapOf(),
    private val resolvedImageResources: Map<String, ImageResource> = mutableMapOf(),
    private val resolvedVideoResources: Map<String, VideoResource> = mutableMapOf(),
    private val resolvedMarkupResources: Map<String, MarkupResource> = mutableMapOf(),
    private val resolvedPropertyResources: Map<String, PropertyResource> = mutableMapOf(),
    private val resolvedTrackingResources: Map<String, TrackingResource> = mutableMapOf(),
    private val resourceFilter: ResourceFilter = ResourceFilter.AcceptAll,
    override val slotsType: AdStyleSlotsType? = null,
    override val slots: List<ResolvedAdForTemplateImpl> = emptyList(),
    override val omidVendor: OmidVendor? = null,
    personalizedApi: NativeData.Api? = null,
    cancellationToken: CancellationToken? = null
) : ResolvedAd {

    private val shoppingRequestUrl: String? = personalizedApi?.shopping
    /**
     * Stays null when there is no shopping URL, and then personalizedShoppingResponse is null too;
     * otherwise it is created before the call is enqueued, so the callbacks always find it set.
     */
    private var shoppingDcs: DeferredCompletionSource<PersonalizedShoppingResponse>? = null

    init {
        if (null != shoppingRequestUrl) {
            shoppingDcs = DeferredCompletionSource(cancellationToken)

            // Request the personalized shopping response up front; callers await it via getPersonalizedShoppingResponse.
            GfpServices.getPersonalizedShoppingCaller(shoppingRequestUrl, cancellationToken).enqueue(object :
                Caller.Callback<PersonalizedShoppingResponse> {
                override fun onFailure(
                    caller: Caller<PersonalizedShoppingResponse>,
                    exception: Exception
                ) {
                    shoppingDcs?.setException(exception)
                }

                override fun onResponse(
                    caller: Caller<PersonalizedShoppingResponse>,
                    response: Response<PersonalizedShoppingResponse>
                ) {
                    // A response completes the source with its body, while onFailure completes it
                    // with the exception, so callers awaiting the Deferred get one or the other.
                    shoppingDcs?.trySetResult(response.body)
                }
            })

        }
    }

    /**
     * Scans in order and returns the first request whose extra "tag" equals key. A request with no
     * extra or no tag never matches, and the result is null when nothing matches.
     */
    override fun getImageRequest(key: String): ImageRequest? {
        return imageRequests.find { request ->
            val tag = request.extra?.getString("tag")
            return@find tag == key
        }
    }

    /**
     * Tries label, then image, then video, and returns the first non-null result. Each getter
     * applies the filter, so with InteractionCollection the key "body" skips its label and yields
     * a "body" image or video resource if one exists.
     */
    override fun getLinkableResource(key: String): LinkableResource? {
        return getResolvedLabelResource(key)
            ?: getResolvedImageResource(key)
            ?: getResolvedVideoResource(key)
    }

    override val personalizedShoppingResponse: Deferred<PersonalizedShoppingResponse>? get() {
        return shoppingDcs?.task
    }

    /**
     * Null means either that there is no entry for key or that the filter hides it;
     * isImageHandledByVisual tells the two apart.
     */
    override fun getResolvedImageResource(key: String): ImageResource? {
        val resource = resolvedImageResources[key] ?: return null
        if (isImageHandledByVisual(key)) {
            return null
        } else {
            return resource
        }
    }

    override fun getResolvedLabelResource(key: String): LabelResource? {
        val resource = resolvedLabelResources[key] ?: return null
        if (isLabelHandledByVisual(key)) {
            return null
        } else {
            return resource
        }
    }

    /**
     * Markup, property and tracking lookups bypass the filter.
     */
    override fun getResolvedMarkupResource(key: String): MarkupResource? {
        return resolvedMarkupResources[key]
    }

    override fun getResolvedPropertyResource(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    override fun getResolvedTrackingResource(key: String): TrackingResource? {
        return resolvedTrackingResources[key]
    }

    override fun getResolvedVideoResource(key: String): VideoResource? {
        val resource = resolvedVideoResources[key] ?: return null
        if (isVideoHandledByVisual(key)) {
            return null
        } else {
            return resource
        }
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        return videoAdsRequests.find { request ->
            val tag = request.extra?.getString("tag")
            return@find tag == key
        }
    }

    /**
     * These three delegate to the filter given at construction.
     */
    override fun isImageHandledByVisual(key: String): Boolean {
        return resourceFilter.isImageHandledByVisual(key)
    }

    override fun isLabelHandledByVisual(key: String): Boolean {
        return resourceFilter.isLabelHandledByVisual(key)
    }

    override fun isVideoHandledByVisual(key: String): Boolean {
        return resourceFilter.isVideoHandledByVisual(key)
    }
}
