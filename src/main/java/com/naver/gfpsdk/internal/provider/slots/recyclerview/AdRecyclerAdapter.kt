/*
 * Feeds a RecyclerView with resolved template ads. Each item's template supplies its view type,
 * and that type is parsed back into a template that builds the SlotViewHolder. Binding passes the
 * holder the item, the click handler and a forced base height read from the shared SpanSlotGrid.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.unwrap
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate

internal class AdRecyclerAdapter(
    private val clickHandler: ClickHandler,
    private val nativeAdOptions: NativeAdOptions,
    private val slotGrid: SpanSlotGrid,
    private val callback: AdRenderer.Callback,
) : ListAdapter<ResolvedAdForTemplate, SlotViewHolder>(ResolvedAdForTemplateDiffCallback) {

    /**
     * The view type is the template's own code, so onCreateViewHolder can rebuild the template
     * from it; these two methods must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).slotNativeTemplate.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val nativeTemplate = SlotNativeTemplate.parse(viewType).unwrap()
        return nativeTemplate.createViewHolder(parent, nativeAdOptions, callback)
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        val forceBaseHeight = slotGrid.getLargestBaseHeight(position)
        holder.bind(forceBaseHeight, getItem(position), clickHandler)
    }

    /**
     * Both checks use plain equality, so an edited item never counts as the same item changed in
     * place, and DiffUtil treats it as a removal plus an insertion.
     */
    object ResolvedAdForTemplateDiffCallback :
        DiffUtil.ItemCallback<ResolvedAdForTemplate>() {
        override fun areItemsTheSame(
            oldItem: ResolvedAdForTemplate,
            newItem: ResolvedAdForTemplate,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ResolvedAdForTemplate,
            newItem: ResolvedAdForTemplate,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
