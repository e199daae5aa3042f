/*
 * Renders a rich-media ad whose slots auto-transition by building an
 * InteractionCollectionMediaView when the base renderer asks for a media view, then forwarding
 * render and unrender to that view. The link click handler given to the view wraps the inherited
 * one. After the normal click-through, an Int stored under KEY_SLOT_INDEX in the click arguments
 * becomes an AD_SLOT_CLICKED event. The mediaView field is the state these steps share: unrender
 * clears it, and createMediaView unrenders any previous view first.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeData

class InteractionCollectionRenderer(
    resolvedAd: ResolvedAd, private val nativeAdOptions: GfpNativeAdOptions, private val slotsType: AdStyleSlotsType
) : MediaRenderer(
    resolvedAd
) {
    @VisibleForTesting
    internal var mediaView: InteractionCollectionMediaView? = null

    /**
     * Construction fails through Validate.checkState for any slots type other than
     * AUTO_TRANSITION, so an instance never holds another type.
     */
    init {
        Validate.checkState(
            slotsType == AdStyleSlotsType.AUTO_TRANSITION,
            "InteractionCollectionRenderer only accepts AUTO_TRANSITION slots type."
        )
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        // Runs after the base render and does nothing if no media view has been created yet.
        mediaView?.render(context, renderingOptions, callback)
    }

    override fun createMediaView(context: Context): ViewGroup {
        // Tears down an earlier view so only one stays rendered; the new view is stored in
        // mediaView before it is returned.
        mediaView?.unrender()
        return InteractionCollectionMediaView(
            context, resolvedAd, nativeAdOptions, slotsType, prepareLinkClickHandler()
        ).apply {
            mediaView = this
        }
    }

    override val mediaType: GfpMediaType get() {
        return GfpMediaType.RICH_MEDIA
    }

    @VisibleForTesting
    internal fun onAdSlotClicked(slotIndex: Int) {
        // The event is dropped while the inherited callback is null; slot index 3 is sent as the
        // entry slotIndex = "3".
        callback?.onAdEvent(
            createAdEvent(
                AdEvent.AdEventType.AD_SLOT_CLICKED,
                mapOf("slotIndex" to slotIndex.toString())
            )
        )
    }

    override fun prepareLinkClickHandler(): AdRenderer.LinkClickHandler {
        val baseImpl: AdRenderer.LinkClickHandler = super.prepareLinkClickHandler()
        return object : AdRenderer.LinkClickHandler {
            override fun getClickHandler(): ClickHandler = baseImpl.getClickHandler()

            override fun onClickThrough(context: Context, link: NativeData.Link, arg: Map<String, Any>) {
                baseImpl.onClickThrough(context, link, arg)
                // A missing key or a value of another type, such as the String "3", gives null and
                // no slot event, but the base click-through has already run.
                val slotIndex = arg[KEY_SLOT_INDEX] as? Int
                if (slotIndex != null) {
                    onAdSlotClicked(slotIndex)
                }
            }
        }
    }

    override fun unrender() {
        super.unrender()
        mediaView?.unrender()
        mediaView = null
    }

    companion object {
        const val KEY_SLOT_INDEX: String = "slot_index"
    }
}
