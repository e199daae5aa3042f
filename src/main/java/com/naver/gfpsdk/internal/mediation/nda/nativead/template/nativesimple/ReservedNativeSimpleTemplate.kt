/*
 * Lists the fixed simple templates, each pairing a visual key with a layout resource. parse maps a
 * visual key to its entry. createTemplateViewContainer inflates that entry's layout, whose root
 * must be a GfpNativeAdView holding a NativeSimpleTemplateView under the assets_container id, and
 * wraps both in a container.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.jvm.JvmStatic

internal enum class ReservedNativeSimpleTemplate(
    override val visualKey: String,
    @LayoutRes override val layoutId: Int,
) : NativeSimpleTemplate {
    SHOPPING_LABEL(
        "NORMAL_IMAGE_SHOPPINGLABEL",
        R.layout.gfp__ad__shopping_label_view_container,
    ),
    /**
     * This entry and the next share one layout and differ only in their visual key.
     */
    SPECIAL_SHOPPING_NDA(
        "NORMAL_IMAGE_SHOPPING_H84",
        R.layout.gfp__ad__special_shopping_nda_view_container,
    ),
    SPECIAL_SHOPPING_NDA_LIGHTING(
        "NORMAL_IMAGE_SHOPPING_H84_LIGHTING",
        R.layout.gfp__ad__special_shopping_nda_view_container,
    ),
    SPECIAL_TRAVELLING_NDA(
        "NORMAL_IMAGE_TRAVEL",
        R.layout.gfp__ad__special_travelling_nda_view_container,
    ),
    ;

    override fun createTemplateViewContainer(
        parent: ViewGroup,
        nativeAdOptions: GfpNativeAdOptions,
        nativeNormalAd: NativeNormalAd,
    ): NativeSimpleTemplateViewContainer {
        // Inflated against the parent for its layout params but not attached (false); the renderer
        // adds it after clearing the media view.
        val nativeAdView =
            LayoutInflater.from(parent.context).inflate(
                layoutId,
                parent,
                false,
            ) as GfpNativeAdView
        val nativeSimpleTemplateView: NativeSimpleTemplateView =
            nativeAdView.findViewById(R.id.assets_container)

        return NativeSimpleTemplateViewContainer(
            nativeAdView = nativeAdView,
            nativeAdOptions = nativeAdOptions,
            nativeNormalAd = nativeNormalAd,
            nativeSimpleTemplateView = nativeSimpleTemplateView,
        )
    }

    companion object {
        @JvmStatic
        fun parse(visualKey: String?): ReservedNativeSimpleTemplate? {
            // Needs an exact, case-sensitive match over all entries; a null or unknown key returns
            // null.
            return ReservedNativeSimpleTemplate.entries.find { it.visualKey == visualKey }
        }
    }
}
