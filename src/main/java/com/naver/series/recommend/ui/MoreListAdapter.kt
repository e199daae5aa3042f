/*
 * A RecyclerView adapter that binds a list through data binding and can append one trailing "more"
 * row, whose click runs a callback. The view type is the layout resource id itself, so
 * onCreateViewHolder inflates it directly. Assigning data diffs old against new and dispatches the
 * changes. bindItemCount feeds data from a layout binding, and onBindMore creates and installs the
 * adapter.
 */
package com.naver.series.recommend.ui

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.databinding.SimpleListDiffCallback
import com.naver.series.extension.getLayoutInflater

open class MoreListAdapter<T : ViewDataBinding, V>(private val itemLayout: Int, private val moreLayout: Int? = null
) : RecyclerView.Adapter<DataBindingViewHolder<T>>() {

  var data: List<V>? = null
    set(value) {
      // The diff is built from the old list before field is replaced, and field changes before
      // dispatch, so the adapter callbacks already see the new list.
      val diff = SimpleListDiffCallback(field, value)
      field = value
      DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this@MoreListAdapter)
    }
  /**
   * Adds a row at itemCount - 1; changing it alone triggers no notification.
   */
  var hasMore = false
  private var binder: ((V, DataBindingViewHolder<T>) -> Unit)? = null
  private var moreAction: (() -> Unit)? = null

  override fun getItemViewType(position: Int): Int {
    // Example: with 3 items and hasMore set, itemCount is 4 and position 3 uses moreLayout.
    // Without moreLayout, the last row falls back to itemLayout.
    if (position == itemCount - 1 && hasMore) {
      moreLayout?.let { return it }
    }
    return itemLayout
  }

  fun setBinder(binder: (V, DataBindingViewHolder<T>) -> Unit, more: () -> Unit){
    this.binder = binder
    this.moreAction = more
  }

  /**
   * Leaves any earlier moreAction in place.
   */
  fun setBinder(binder: (V, DataBindingViewHolder<T>) -> Unit){
    this.binder = binder
  }

  private fun handleMoreClick(view: View) {
    moreAction?.invoke()
  }

  override fun getItemCount(): Int {
    return (data?.size ?: 0) + (if (hasMore) 1 else 0)
  }

  override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
    // The more row only gets the click listener; the binder is not called for it.
    if (hasMore && moreLayout != null && position == itemCount - 1) {
      holder.binding.root.setOnClickListener(::handleMoreClick)
      return
    }
    data?.get(position)?.let {
      binder?.invoke(it, holder)
    }
  }

  /**
   * viewType is the layout id returned by getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> =
    DataBindingViewHolder<T>(
      DataBindingUtil.inflate<T>(
        parent.context.getLayoutInflater(),
        viewType,
        parent,
        false
      )
    )
}

@BindingAdapter("list_more_bindingData", "list_hasMore")
fun <T : ViewDataBinding, V> RecyclerView.bindItemCount(content: List<V>?, moreItems: Boolean?) {
  (adapter as? MoreListAdapter<T, V>)?.apply {
    // hasMore is set before data so that itemCount already counts the more row when the diff is
    // dispatched.
    hasMore = moreItems ?: false
    data = content
  }
}

fun <T : ViewDataBinding, V> RecyclerView.onBindMore(
  bindingLayout: Int,
  moreBindingLayout: Int,
  binding: (V, DataBindingViewHolder<T>) -> Unit,
  moreAction: () -> Unit
): MoreListAdapter<T, V> {
  return MoreListAdapter<T, V>(bindingLayout, moreBindingLayout).apply {
    setBinder(binding, moreAction)
    // Installs the adapter on this RecyclerView and returns it to the caller.
    adapter = this
  }
}
