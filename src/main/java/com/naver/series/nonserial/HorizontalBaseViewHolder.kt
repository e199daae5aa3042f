/*
 * Holds the single row built by HorizontalBaseAdapter and sets up its inner RecyclerView once,
 * when the holder is created. The inner list scrolls horizontally with no item animations, and
 * each inner item is inflated from layoutId and filled by the onBindItem callback.
 */
package com.naver.series.nonserial

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.databinding.onBind
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.databinding.HorizontalContentsListBinding

class HorizontalBaseViewHolder<V, T : ViewDataBinding>(
    private val layoutId: Int,
    val binding: HorizontalContentsListBinding,
    val onBindItem: (V, DataBindingViewHolder<T>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerview.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            setItemOffset(R.dimen.common_side_margin, R.dimen.width_8dp, R.dimen.common_side_margin)

            // This runs in init, so later rebinds from the adapter change only the data, not the
            // layout manager or the item binding.
            onBind(
                layoutId,
                null,
                onBind = { item: V, vh: DataBindingViewHolder<T> -> onBindItem(item, vh) }
            )
        }
    }
}
