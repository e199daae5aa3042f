/*
 * Wraps one slot item whose content is inflated asynchronously by a view stub. Callers use
 * onInflated to get the holder and the inflated ad view, and slotNativeTemplateView looks up the
 * assets container inside the item view.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.AsyncNativeAdViewStub
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R

class SlotViewHolder(
    private val viewStub: AsyncNativeAdViewStub
) : RecyclerView.ViewHolder(viewStub) {
    /**
     * Each call adds another listener to the stub, and the action receives this holder together
     * with the view passed to the listener.
     */
    fun onInflated(action: (SlotViewHolder, GfpNativeAdView?) -> Unit) {
        viewStub.addOnInflateListener {
            action(this, it)
        }
    }

    internal val slotNativeTemplateView: SlotNativeTemplateView<out SlotNativeTemplateView.AspectRatioCase>?
        get() = itemView.findViewById(R.id.assets_container)
}
