package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.view.View
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions

/**
 * Rendering options of a native ad: the asset views that open the ad's links, keyed by asset.
 */
interface NativeAdRenderingOptions : AdRenderingOptions {
    val clickableViews: Map<String, View?>
}
