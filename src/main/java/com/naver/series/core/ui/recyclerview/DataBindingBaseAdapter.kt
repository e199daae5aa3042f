/*
 * Generic RecyclerView adapter that inflates one binding type T for every row and hands each item
 * of type V to a binder callback. The item count follows items and is zero while it is null.
 * onCreateViewHolder chooses a plain DataBindingViewHolder or an ImpressionTrackerViewHolder by
 * useImpressionTracking; both inflate through the lateinit inflater, which must be assigned before
 * the first holder is created.
 */
package com.naver.series.core.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.core.ui.recyclerview.viewholder.ImpressionTrackerViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.android.ui.absoluteAdapterPositionOrNull

/*
  DataBinding 기본 Adapter
*/
open class DataBindingBaseAdapter<T : ViewBinding, V> : RecyclerView.Adapter<DataBindingViewHolder<T>>() {
  private lateinit var inflater: (
    LayoutInflater,
    ViewGroup?,
    @JvmSuppressWildcards Boolean,
  ) -> T

  private var onItemClick: ((item: V) -> Unit)? = null
  private var binder: ((item: V, holder: DataBindingViewHolder<T>) -> Unit)? = null
  private var useImpressionTracking = false
  private var items: List<V>? = null

  private fun createPlainViewHolder(parent: ViewGroup) =
    DataBindingViewHolder(
        inflater(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
    )

  /**
   * The holder's callback maps its absolute adapter position to an item and passes it to
   * onItemClick; a null position, an index outside items, or no listener does nothing.
   */
  private fun createImpressionViewHolder(parent: ViewGroup) =
    ImpressionTrackerViewHolder(
        inflater(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
    ) { vh ->
      vh.absoluteAdapterPositionOrNull?.let { items?.getOrNull(it)?.let { item -> onItemClick?.invoke(item) } }
    }

  override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
    // A null list, or a null element when V is nullable, skips binding.
    val bindItem = items?.get(position) ?: return
    binder?.invoke(bindItem, holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (useImpressionTracking) {
    createImpressionViewHolder(parent)
  } else {
    createPlainViewHolder(parent)
  }

  override fun getItemCount() = items?.size ?: 0
}
