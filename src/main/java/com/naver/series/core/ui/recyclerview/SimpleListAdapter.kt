/*
 * A ListAdapter with a single item layout that hands each item and its binding to a
 * caller-supplied lambda. `onCreateViewHolder` inflates the layout through DataBindingUtil and
 * wraps the result in a BindingHolder. `onBindViewHolder` then passes the current list item and
 * that binding to `onBind`.
 */
package com.naver.series.core.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * [androidx.recyclerview.widget.ListAdapter] with an item layout resource and simplified onBind().
 */
class SimpleListAdapter<T, B : ViewDataBinding>(
    @LayoutRes private val itemLayoutId: Int, itemDiffCallback: DiffUtil.ItemCallback<T>,
    private val onBind: (item: T, binding: B) -> Unit
) : ListAdapter<T, BindingHolder<B>>(itemDiffCallback) {
    
    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        val item = getItem(position)
        onBind(item, holder.viewBinding)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        // The layout is inflated with its parent for layout params but is not attached;
        // RecyclerView attaches it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), itemLayoutId, parent, false)
        
        // The unchecked cast requires the layout's generated binding to be of type B.
        return BindingHolder(binding as B)
    }
}
