/*
 * A ListAdapter that diffs items with the given callback, inflates a ViewBinding per holder and
 * passes each item together with its whole holder to onBind. When onImpression is supplied, each
 * holder gets an ImpressionTracker on its root view. The tracker's callback looks up the holder's
 * binding-adapter position when it runs and reports the item found there.
 */
package com.naver.series.core.ui.widget.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class ViewBindingListAdapter<T : Any, B : ViewBinding>(
    private val viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> B,
    itemDiffCallback: DiffUtil.ItemCallback<T>,
    private val onBind: (item: T?, holder: BindingHolder<B>) -> Unit,
    private val onImpression: ((item: T) -> Unit)? = null,
) : ListAdapter<T, ViewBindingListAdapter.BindingHolder<B>>(itemDiffCallback) {

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        onBind(getItem(position), holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        return BindingHolder(
            viewBindingInflater(LayoutInflater.from(parent.context), parent, false),
            if (onImpression != null) {
                fun(position: Int) {
                    // The item is read when the callback runs, so a recycled holder reports the
                    // item it is bound to at that time.
                    getItem(position)?.also(onImpression)
                }
            } else null,
        )
    }

    class BindingHolder<B : ViewBinding>(
        val binding: B,
        private val onImpression: ((position: Int) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Without onImpression no tracker is created.
            if (onImpression != null) {
                ImpressionTracker(binding.root) {
                    // A holder with no current adapter position reports nothing.
                    this@BindingHolder.getBindingAdapterPositionOrNull()?.also(onImpression)
                }
            }
        }
    }
}
