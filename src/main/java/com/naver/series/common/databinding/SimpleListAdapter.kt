package com.naver.series.common.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 간단한 목록을 표시하기 위한 범용 어댑터
 */
class SimpleListAdapter<T : ViewDataBinding, V>(context: Context, private val itemDataBinding: Int) :
    RecyclerView.Adapter<DataBindingViewHolder<T>>() {

    private val inflater = LayoutInflater.from(context)
    private var dataList: List<V>? = null

    /**
     * 데이터
     * 값이 변경될 때, 부분 업데이트를 수행한다
     */
    var data: List<V>?
        get() = dataList
        set(value) {
            // The previous list is kept so DiffUtil can compare old against new. The field is
            // swapped before dispatch so getItemCount already reports the new size when updates
            // are applied.
            val difference = dataList
            dataList = value
            DiffUtil.calculateDiff(SimpleListDiffCallback(difference, value)).dispatchUpdatesTo(this)
        }

    /**
     * 데이터를 바인팅하기 위한 람다
     */
    private var binder: ((data: V, binding: DataBindingViewHolder<T>) -> Unit)? = null

    fun setBinder(binder: (data: V, binding: DataBindingViewHolder<T>) -> Unit) {
        this.binder = binder
    }

    /**
     * Called with the item of a row once that row has been seen; null tracks nothing.
     */
    private var impressionListener: ((data: V) -> Unit)? = null

    fun setImpressionListener(listener: ((data: V) -> Unit)?) {
        this.impressionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding: T = DataBindingUtil.inflate(inflater, itemDataBinding, parent, false)
        val listener = impressionListener ?: return DataBindingViewHolder(binding)
        // The row's item is looked up when the impression fires, so a recycled holder reports
        // the item it shows at that time.
        return ImpressionTrackerViewHolder(binding) { holder ->
            dataList?.getOrNull(holder.bindingAdapterPosition)?.let(listener)
        }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = dataList?.size ?: 0

    /**
     * Null items, or a missing binder, leave the holder as inflated.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        dataList?.let { list ->
            list[position]?.let { data ->
                binder?.invoke(data, holder)
            }
        }
    }
}
