/*
 * Ties each slot ad layout to a string visual key and a numeric view type, and inflates that
 * layout into a SlotViewHolder. Callers can look up a constant by either key through the
 * companion's parse overloads, then call createViewHolder on it. Each constant also carries
 * function references to its view's companion, which compute the aspect-ratio case and the grid
 * template.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.nativead.template.NativeTemplate
import com.naver.gfpsdk.internal.provider.nativead.template.slot.shoppingsearch.ShoppingSearchView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.slots.recyclerview.SlotViewHolder
import resources.LayoutRes

/**
 * Native template used as a slot renderer for the recycler view.
 */
enum class SlotNativeTemplate(
    override val visualKey: String,
    override val layoutId: Int,
    val viewType: Int, // view type of the slot in the recycler view
    val getAspectRatioCase: (
        context: Context,
        ad: ResolvedAd,
        containerWidth: Int
    ) -> SlotNativeTemplateView.AspectRatioCase,
    val getSlotGridTemplate: (context: Context) -> SlotGridTemplate,
) : NativeTemplate {
    SHOPPING_NDA(
        "1",
        LayoutRes.gfp__ad__shopping_nda_view_container,
        1,
        ShoppingNdaView.Companion::getAspectRatioCase,
        ShoppingNdaView.Companion::getSlotGridTemplate,
    ),
    SHOPPING_SEARCH(
        "2",
        LayoutRes.gfp__ad__shopping_search_view_container,
        2,
        ShoppingSearchView.Companion::getAspectRatioCase,
        ShoppingSearchView.Companion::getSlotGridTemplate,
    ),
    /**
     * Has its own viewType, so parse(viewType) resolves to this constant.
     */
    SHOPPING_PRODUCT(
        "3",
        LayoutRes.gfp__ad__shopping_1plus3_view_container,
        3,
        Shopping1Plus3View.Companion::getAspectRatioCase,
        Shopping1Plus3View.Companion::getSlotGridTemplate,
    ),
    /**
     * The semicolon ends the constant list; it is required because members follow.
     */
    ;

    internal fun createViewHolder(
        parent: ViewGroup,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback
    ): SlotViewHolder {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, leaving attachment to the RecyclerView.
        val adView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SlotViewHolder(
            adView,
            nativeAdOptions = nativeAdOptions,
            callback = callback
        )
    }

    companion object {

        /**
         * JvmStatic lets Java callers use SlotNativeTemplate.parse directly, without going through
         * Companion.
         */
        @JvmStatic
        fun parse(viewType: Int): SlotNativeTemplate? {
            // This is a linear scan in declaration order. An unknown view type returns null, and
            // if two constants ever shared a view type, the earlier one would win.
            return values().firstOrNull { it.viewType == viewType }
        }

        @JvmStatic
        fun parse(visualKey: String): SlotNativeTemplate? {
            // This matches the exact string, so "2" resolves to SHOPPING_SEARCH. Any key not
            // declared above yields null.
            return values().firstOrNull { it.visualKey == visualKey }
        }
    }
}
