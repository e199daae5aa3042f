/*
 * A ListAdapter that diffs submitted lists with the given item callback and hands view work to two
 * lambdas: inflateBinding builds one ViewBinding per holder, and onBind fills that binding from
 * the item at each position.
 */
package com.naver.series.core.ui.widget.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SimpleListAdapter<T : Any, B : ViewBinding>(
    private val inflateBinding: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> B,
    itemDiffCallback: DiffUtil.ItemCallback<T>,
    private val onBind: (data: T, binding: B) -> Unit,
) : ListAdapter<T, SimpleListAdapter.BindingHolder<B>>(itemDiffCallback) {

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        onBind(getItem(position), holder.binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = inflateBinding(inflater, parent, false)
        return BindingHolder(binding)
    }

    /**
     * Holds the binding so onBind can reach its views directly.
     */
    class BindingHolder<B : ViewBinding>(
        val binding: B
    ) : RecyclerView.ViewHolder(binding.root)
}
