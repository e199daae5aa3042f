/*
 * Declares what a slot template placed in a grid must provide: GridLayout parameters for the slot
 * at a given index, and binding plus rendering of a resolved ad into that slot's GfpNativeAdView.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.graphics.Rect
import android.widget.GridLayout

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.slots.recyclerview.SpanSlotGrid

interface SlotGridTemplate {
    /**
     * The padding rectangle is given in dp, not pixels, so any pixel values must be derived from
     * it with the context.
     */
    fun getGridLayoutParams(
        context: Context,
        indexInSlots: Int,
        richMediaPaddingInDp: Rect,
        slotGrid: SpanSlotGrid
    ): GridLayout.LayoutParams

    /**
     * Returns nothing, so the caller keeps its own reference to inflateView.
     */
    fun bindingAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int
    )
}
