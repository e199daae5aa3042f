/*
 * Provides a single-layout RecyclerView adapter whose rows are filled by a caller-supplied binder
 * and whose list changes go through a DiffUtil pass. setData swaps the list and dispatches the
 * computed updates, and onBindViewHolder hands each item with its holder to the binder. When an
 * impression callback is given, each holder is created as an impression-tracking holder that
 * reports the item at its current position.
 */
package com.naver.series.common.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DataBindingBaseAdapter<T : ViewDataBinding, V>(
    context: Context,
    private val bindingLayout: Int,
    private val onImpression: ((data: V) -> Unit)? = null
) : RecyclerView.Adapter<DataBindingViewHolder<T>>() {

    /**
     * Set through setBinder; until it is set, rows are inflated but left unbound.
     */
    private var binder: ((data: V, vh: DataBindingViewHolder<T>) -> Unit)? = null
    private var data: List<V>? = null
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Fixed at construction, so every holder one adapter creates is of the same kind.
     */
    private val impressionEnabled = onImpression != null

    fun getData(): List<V>? = data

    override fun getItemCount() = data?.size ?: 0

    fun setBinder(binder: (data: V, holder: DataBindingViewHolder<T>) -> Unit) {
        this.binder = binder
    }

    fun setData(value: List<V>?) {
        val oldData = this.data
        // The new list is stored before dispatching, because the dispatched updates can trigger
        // binds that read data.
        this.data = value
        // The diff is computed synchronously on the calling thread, and a null list on either side
        // counts as empty.
        DiffUtil.calculateDiff(SimpleListDiffCallback(oldData, value)).dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        data?.get(position)?.let { binder?.invoke(it, holder) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<T> = if (impressionEnabled) {
        createImpressionTrackerViewHolder(parent)
    } else {
        createDataViewHolder(parent)
    }

    private fun createDataViewHolder(parent: ViewGroup): DataBindingViewHolder<T> =
        DataBindingViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                bindingLayout,
                parent,
                false
            )
        )

    private fun createImpressionTrackerViewHolder(parent: ViewGroup): ImpressionTrackerViewHolder<T> =
        ImpressionTrackerViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                bindingLayout,
                parent,
                false
            ),
            onImpression = { holder ->
                val data = getData()
                data?.getOrNull(holder.absoluteAdapterPosition)?.let {
                    onImpression?.invoke(it)
                }
            }
        )
}
