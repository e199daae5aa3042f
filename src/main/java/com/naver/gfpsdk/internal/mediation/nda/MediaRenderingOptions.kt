/*
 * Groups the inputs a renderer needs to draw NDA media into a view group, as an immutable data
 * class implementing AdRenderingOptions. Lazy-loading settings, scope, call id, slot index, image
 * badges and friendly obstructions have defaults, so callers may omit them.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.MediaViewLazyLoadingListener
import com.naver.gfpsdk.MediaViewLazyLoadingOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView

data class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: ViewGroup,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val enableMediaOverlayDim: Boolean,
    val resolvedTheme: ResolvedTheme,
    val adMuteView: NdaAdMuteView?,
    val lazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    val lazyLoadingListener: MediaViewLazyLoadingListener? = null,
    val lazyMediaScope: LazyMediaScope = LazyMediaScope.TOP_LEVEL_MEDIA,
    val adCallId: String? = null,
    val slotIndex: Int? = null,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
    override val friendlyObstructionViews: Set<View>? = null
) : AdRenderingOptions {

    enum class MediaBackgroundType {
        NONE, BLACK, BLUR
    }

    /**
     * Each constant's extra string is the same as its own name.
     */
    enum class LazyMediaScope(val extra: String) {
        TOP_LEVEL_MEDIA("TOP_LEVEL_MEDIA"),

        SLOT_MEDIA("SLOT_MEDIA")
    }
}
