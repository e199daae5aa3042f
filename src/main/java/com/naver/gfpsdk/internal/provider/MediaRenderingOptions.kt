/*
 * Carries everything needed to render a media ad: the click handler that AdRenderingOptions
 * requires, the target NdaMediaView, extension options, background style, resolved theme, an
 * optional mute view and string-keyed image badge views.
 */
package com.naver.gfpsdk.internal.provider

import android.widget.ImageView
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.provider.admute.NdaAdMuteView

data class MediaRenderingOptions internal constructor(
    override val clickHandler: ClickHandler,
    val mediaView: NdaMediaView,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val resolvedTheme: ResolvedTheme,
    val adMuteView: NdaAdMuteView?,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
) : AdRenderingOptions {

    enum class MediaBackgroundType {
        NONE,
        BLACK,
        BLUR
    }
}
