/*
 * Shows ResolvedAdForTemplate items in a RecyclerView, choosing the view type and holder from each
 * item's slot template. Every bind first sizes the item view from the slot grid's expected size,
 * falling back to the item's cached size. A full bind then waits for the holder to inflate, binds
 * the template view and renders a NativeNormalAd whose events and errors go to the callback. A
 * PAYLOAD_SIZE_CHANGED payload limits the work to resizing.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid

class AdRecyclerAdapter(
    private val clickHandler: ClickHandler,
    private val nativeAdOptions: GfpNativeAdOptions,
    internal val slotGrid: SpanSlotGrid,
    private val callback: AdRenderer.Callback,
    private val adCallId: String? = null,
) : ListAdapter<ResolvedAdForTemplate, SlotViewHolder>(ResolvedAdForTemplateDiffCallback) {

    /**
     * Both checks use equality, so an item whose data changes counts as a removal plus an
     * insertion, not an in-place change.
     */
    object ResolvedAdForTemplateDiffCallback : DiffUtil.ItemCallback<ResolvedAdForTemplate>() {
        override fun areItemsTheSame(
            oldItem: ResolvedAdForTemplate,
            newItem: ResolvedAdForTemplate
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ResolvedAdForTemplate,
            newItem: ResolvedAdForTemplate
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        const val PAYLOAD_SIZE_CHANGED = "size_changed"
        private const val DEF_ID: Long = -1
    }

    /**
     * The id is the index of the first equal element in currentList, so equal items share an id;
     * for example, [A, B, A] gives ids 0, 1, 0.
     */
    override fun getItemId(position: Int): Long {
        val ad = getItem(position)
        val uniqueId = currentList.indexOfFirst { it == ad }
        return uniqueId.toLong()
    }

    /**
     * The viewType comes from getItemViewType; Validate.checkNotNull throws if parsing yields
     * null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val template = Validate.checkNotNull(SlotNativeTemplate.parse(viewType))
        return template.createViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).slotNativeTemplate.viewType
    }

    override fun onViewRecycled(holder: SlotViewHolder) {
        super.onViewRecycled(holder)
        // Unbinds the template view, if the holder has one, before the holder is reused.
        holder.slotNativeTemplateView?.unbind()
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // Empty payloads always take the full bind path.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int, payloads: List<Any>) {
        // A size-only payload resizes without rebinding; any other bind resizes and then binds.
        if (payloads.isNotEmpty() && payloads.contains(PAYLOAD_SIZE_CHANGED)) {
            updateItemSize(holder, position)
        } else {
            updateItemSize(holder, position)
            bindItem(holder, position)
        }
    }

    private fun bindItem(holder: SlotViewHolder, position: Int) {
        // Computed when the bind is requested, before the inflation callback runs.
        val largestBaseHeight = slotGrid.getLargestBaseHeight(position)
        // The binding work is deferred until the holder reports inflation, and getItem(position)
        // reads the list as it is when the callback runs.
        holder.onInflated { holder, view ->
            runCatching {
                val resolvedAdForTemplate = getItem(position)
                val nonNullNativeAdView: GfpNativeAdView = Validate.checkNotNull(view)
                val slotNativeTemplateView: SlotNativeTemplateView<*> = Validate.checkNotNull(holder.slotNativeTemplateView)
                val nativeNormalAd =
                    NativeNormalAd.resolve(resolvedAdForTemplate, nativeAdOptions)
                // Listeners are attached before render, so events raised during rendering reach
                // the callback.
                nativeNormalAd.setAdEventListener(callback)
                nativeNormalAd.setAdErrorListener(callback)

                slotNativeTemplateView.bind(
                    nonNullNativeAdView,
                    resolvedAdForTemplate,
                    nativeAdOptions,
                    largestBaseHeight
                )

                nativeNormalAd.render(
                    nonNullNativeAdView.context,
                    NativeNormalAdRenderingOptions(
                        clickHandler,
                        nonNullNativeAdView.clickableViews,
                        nonNullNativeAdView,
                        nativeAdOptions,
                        adCallId = nativeNormalAd.adCallId
                    )
                )
            }.onFailure {
                callback.onAdError(
                    GfpError.create(
                        GfpErrorType.NATIVE_RENDERING_ERROR,
                        "GFP_FAILED_TO_BIND_SLOT_VIEW",
                        "Failed to bind SlotViewHolder"
                    )
                )
            }

        }
    }

    private fun updateItemSize(holder: SlotViewHolder, position: Int) {
        // Prefer the expected size from slotGrid, falling back to the item's cached size
        val expectedSize = slotGrid.expectedSizeItems?.getOrNull(position)
            ?: (getItem(position)).cachedSize

        expectedSize?.let {
            val lp = holder.itemView.layoutParams
            // toInt truncates, so a width of 120.7 becomes 120.
            lp.width = it.width.toInt()
            lp.height = it.height.toInt()
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            holder.itemView.layoutParams = lp
        }
    }
}
