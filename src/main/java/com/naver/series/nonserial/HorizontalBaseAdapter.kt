/*
 * Shows one titled, horizontally scrolling list as the single row of an outer RecyclerView.
 * setDataAndTitle stores the list and title and rebinds that row, which hands the list to the
 * inner RecyclerView and the title to its text view; subclasses fill each inner item in
 * onBindItem, which is passed to the view holder when it is created.
 */
package com.naver.series.nonserial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.databinding.bindSimpleList
import com.naver.series.databinding.HorizontalContentsListBinding

abstract class HorizontalBaseAdapter<V, T : ViewDataBinding>(private val itemLayoutId: Int) :
    RecyclerView.Adapter<HorizontalBaseViewHolder<V, T>>() {

    private var items: List<V>? = null
    private var title: String? = null

    /**
     * Always one row; the individual items live in the inner list.
     */
    override fun getItemCount(): Int = 1

    fun setDataAndTitle(data: List<V>, title: String) {
        this.items = data
        this.title = title
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: HorizontalBaseViewHolder<V, T>, position: Int) = holder.binding.run {
        recyclerview.bindSimpleList(items)
        textviewTitle.text = title
    }

    abstract fun onBindItem(contentsItem: V, viewHolder: DataBindingViewHolder<T>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalBaseViewHolder<V, T> {
        val binding =
            HorizontalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HorizontalBaseViewHolder(itemLayoutId, binding, ::onBindItem)
    }
}
