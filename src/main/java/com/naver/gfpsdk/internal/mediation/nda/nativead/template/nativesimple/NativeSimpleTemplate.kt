/*
 * Declares the kind of template that takes a parent view, ad options and a normal native ad, and
 * returns the container that pairs the inflated ad view with its template view.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.view.ViewGroup
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.NativeTemplate

internal interface NativeSimpleTemplate : NativeTemplate {
    /**
     * Creates a [NativeSimpleTemplateViewContainer] holding the inflated template layout
     * and its template view.
     */
    fun createTemplateViewContainer(
        parent: ViewGroup,
        nativeAdOptions: GfpNativeAdOptions,
        nativeNormalAd: NativeNormalAd
    ): NativeSimpleTemplateViewContainer
}
