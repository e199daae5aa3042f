@file:JvmName("ListBindingAdapterKt")

package com.naver.series.common.databinding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a [SimpleListAdapter] of [layoutId] rows on the list; [onBind] binds each item to its row
 * and [onImpressionListener], when given, receives each item whose row has been seen.
 */
fun <T : ViewDataBinding, V> RecyclerView.onBind(
    @LayoutRes layoutId: Int,
    onImpressionListener: ((V) -> Unit)? = null,
    onBind: (V, DataBindingViewHolder<T>) -> Unit
) {
    adapter = SimpleListAdapter<T, V>(context, layoutId).apply {
        setImpressionListener(onImpressionListener)
        setBinder(onBind)
    }
}

/**
 * Hands the items to the list's [SimpleListAdapter]; a list with another adapter is left as it is.
 */
@BindingAdapter("simpleList")
fun <V> RecyclerView.bindSimpleList(items: List<V>?) {
    @Suppress("UNCHECKED_CAST")
    (adapter as? SimpleListAdapter<*, V>)?.data = items
}
