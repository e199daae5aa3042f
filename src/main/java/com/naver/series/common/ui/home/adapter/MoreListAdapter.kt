/*
 * Shows a list of items in a RecyclerView, optionally followed by one footer row, and builds row
 * views through binder functions supplied to it. getItemCount and getItemViewType together reserve
 * the last position for the footer when hasFooter is set. onCreateViewHolder chooses a binder by
 * that view type, and onBindViewHolder fills only item rows, through bindItem. If onImpression is
 * present when a holder is created, the holder gets an ImpressionTracker that maps its current
 * position back to an item.
 */
package com.naver.series.common.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

internal class MoreListAdapter<V : ViewBinding, M : ViewBinding, T> : RecyclerView.Adapter<DataBindingViewHolder<*>>() {

    companion object {
        private const val VIEW_TYPE_FOOTER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    private lateinit var itemBinder: ((LayoutInflater, ViewGroup) -> V)
    private lateinit var footerBinder: ((LayoutInflater, ViewGroup) -> M)
    private lateinit var bindItem: ((T, DataBindingViewHolder<*>) -> Unit)
    private var onImpression: ((T) -> Unit)? = null
    private var hasFooter = false

    private var items = emptyList<T>()

    override fun onBindViewHolder(holder: DataBindingViewHolder<*>, position: Int) {
        // Footer rows are not bound here, so their content comes only from footerBinder.
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            items[position]?.let { item ->
                bindItem(item, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            // Any view type other than VIEW_TYPE_ITEM falls through to the footer binder.
            VIEW_TYPE_ITEM -> itemBinder(layoutInflater, parent)
            else -> footerBinder(layoutInflater, parent)
        }

        return DataBindingViewHolder<ViewBinding>(binding).apply {
            // This is checked once, when the holder is created, so holders created before
            // onImpression is set never get a tracker.
            onImpression?.let { impressionCallback ->
                ImpressionTracker(itemView) { _ ->
                    getBindingAdapterPositionOrNull()?.let { position ->
                        items.getOrNull(position)?.let { item -> impressionCallback(item) }
                    }
                }
            }
        }
    }

    /**
     * For example, 3 items with hasFooter give 4 rows, and getItemViewType marks position 3 as the
     * footer.
     */
    override fun getItemCount() = items.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && hasFooter) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
