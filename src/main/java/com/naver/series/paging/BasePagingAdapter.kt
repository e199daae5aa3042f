/*
 * Base ListAdapter for PagingItem lists in which loaded entries and placeholders share one list.
 * getItemViewType gives placeholders PLACE_HOLDER_VIEW_TYPE and asks getItemType for loaded data.
 * onCreateViewHolder routes that type back to the matching factory.
 */
package com.naver.series.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingAdapter<T, VH : RecyclerView.ViewHolder>(
    itemCallback: PagingItemDiffCallback<T>
) : ListAdapter<PagingItem<out T>, VH>(itemCallback) {
    companion object {
        /**
         * Subclasses must keep getItemType from returning 2000, or loaded items would get
         * placeholder holders.
         */
        const val PLACE_HOLDER_VIEW_TYPE = 2000
    }

    open fun getItemType(item: Any?) = 0

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH
    open fun createPlaceHolderViewHolder(parent: ViewGroup): VH? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == PLACE_HOLDER_VIEW_TYPE) {
            // Without a placeholder holder, createItemViewHolder receives viewType 2000 and must
            // handle it.
            createPlaceHolderViewHolder(parent)
                ?: createItemViewHolder(parent, PLACE_HOLDER_VIEW_TYPE)
        } else {
            createItemViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PagingItem.Item<*> -> getItemType(item.data)
            else -> PLACE_HOLDER_VIEW_TYPE
        }
    }
}
