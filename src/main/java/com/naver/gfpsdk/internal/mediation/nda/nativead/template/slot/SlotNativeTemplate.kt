/*
 * Describes every slot ad template with four things: the string key used to pick it, its layout
 * resource, a list view type number and a function that works out its aspect-ratio case from a
 * parent view and a resolved ad. A template is found by its key or its view type through the
 * companion parse methods. That entry then builds its view holder by inflating its own layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.internal.mediation.nda.AsyncNativeAdViewStub
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.NativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday.NaverTodayView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.SlotViewHolder
import com.naver.gfpsdk.mediation.nda.R

enum class SlotNativeTemplate(
    override val visualKey: String,
    @LayoutRes override val layoutId: Int,
    val viewType: Int,
    val getAspectRatioCase: (ViewGroup, ResolvedAdForTemplate) -> SlotNativeTemplateView.AspectRatioCase?
) : NativeTemplate {
    /**
     * Each entry uses the same number for visualKey and viewType, "1" and 1 here, so parse("1")
     * and parse(1) both give SHOPPING_NDA. A new entry needs values unused by the others, because
     * parse returns the first match in declaration order.
     */
    SHOPPING_NDA(
        "1",
        R.layout.gfp__ad__shopping_nda_view_container,
        1,
        ShoppingNdaView.Companion::getAspectRatioCase
    ),
    SHOPPING_SEARCH(
        "2",
        R.layout.gfp__ad__shopping_search_view_container,
        2,
        ShoppingSearchView.Companion::getAspectRatioCase
    ),
    SHOPPING_1PLUS3(
        "3",
        R.layout.gfp__ad__shopping_1plus3_view_container,
        3,
        Shopping1Plus3View.Companion::getAspectRatioCase
    ),
    NAVER_TODAY(
        "4",
        R.layout.gfp__ad__naver_today_view_container,
        4,
        NaverTodayView.Companion::getAspectRatioCase
    ),
    SMART_CHANNEL_FLICKING(
        "5",
        R.layout.gfp__ad__smart_channel_flicking_view_container,
        5,
        SmartChannelFlickingView.Companion::getAspectRatioCase
    ),
    SHOPPING_1_PLUS_N(
        "6",
        R.layout.gfp__ad__shopping_1plusn_view_container,
        6,
        Shopping1PlusNView.Companion::getAspectRatioCase
    ),
    SHOPPING_SEARCH_FULLSLIDE(
        "7",
        R.layout.gfp__ad__shopping_search_view_fullslide_container,
        7,
        ShoppingSearchFullSlideView.Companion::getAspectRatioCase
    ),
    TRAVELLING_NDA(
        "8",
        R.layout.gfp__ad__travelling_nda_view_container,
        8,
        TravellingNdaView.Companion::getAspectRatioCase
    ),
    INTERACTION_COLLECTION_SLIDE(
        "9",
        R.layout.gfp__ad__interaction_collection_slide_container,
        9,
        InteractionCollectionSlideView.Companion::getAspectRatioCase
    );

    /**
     * The stub is given the layout before it is wrapped, so the returned holder already has this
     * template's layout.
     */
    internal fun createViewHolder(parent: ViewGroup): SlotViewHolder {
        return AsyncNativeAdViewStub(parent.context)
            .also { it.inflate(parent, layoutId) }
            .let { SlotViewHolder(it) }
    }

    companion object {

        @JvmStatic
        fun parse(viewType: Int): SlotNativeTemplate? {
            for (item in values()) {
                if (item.viewType == viewType) {
                    return item
                }
            }
            return null
        }

        @JvmStatic
        fun parse(visualKey: String): SlotNativeTemplate? {
            for (item in values()) {
                if (item.visualKey == visualKey) {
                    return item
                }
            }
            return null
        }
    }
}
