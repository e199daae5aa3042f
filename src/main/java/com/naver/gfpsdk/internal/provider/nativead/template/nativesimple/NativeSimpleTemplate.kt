/*
 * Maps a visual key string to a native template layout and inflates that layout into a view
 * container. parse returns the entry whose key matches, or null for an unknown or null key.
 * createTemplateViewContainer then inflates that entry's layout and wraps it with the ad options
 * and the ad.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple

import android.view.LayoutInflater
import android.view.ViewGroup

import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.nativead.template.NativeTemplate
import com.naver.gfpsdk.NativeAdOptions

import res.R

internal enum class NativeSimpleTemplate(
    override val visualKey: String,
    override val layoutId: Int,
) : NativeTemplate {
    SHOPPING_LABEL("NORMAL_IMAGE_SHOPPINGLABEL", R.layout.gfp__ad__shopping_label_view_container),
    ;

    companion object {
        @JvmStatic
        fun parse(visualKey: String?): NativeSimpleTemplate? {
            return values().firstOrNull { it.visualKey == visualKey }
        }
    }

    internal fun createTemplateViewContainer(
        parent: ViewGroup,
        nativeAdOptions: NativeAdOptions,
        nativeNormalAd: NativeNormalAd
    ): NativeSimpleTemplateViewContainer {
        // Inflating against the parent with attachToRoot false applies the parent's layout params,
        // while the caller adds the view itself.
        return LayoutInflater.from(parent.context).inflate(
            layoutId, // layout
            parent,   // root
            false     // attachToRoot
        ).let { itemView ->
            NativeSimpleTemplateViewContainer(itemView, nativeAdOptions, nativeNormalAd)
        }
    }
}
