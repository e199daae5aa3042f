package com.naver.webtoon.widget.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.widget.recycler.data.ItemData

/**
 * The class in charge of providing functions to bind the view and the data for the item.
 *
 * @param <VH> The [RecyclerView.ViewHolder] bound to this item.
 * @param <Data> The [ItemData] to display.
 */
abstract class ItemPresenter<VH : RecyclerView.ViewHolder, Data : ItemData> {
    /**
     * Because of erasure these casts only check the bounds ViewHolder and ItemData, so a
     * mismatched subtype fails later, inside onBind.
     */
    fun bind(viewHolder: RecyclerView.ViewHolder, itemData: Any, recyclerView: RecyclerView?) {
        @Suppress("UNCHECKED_CAST")
        onBind(viewHolder as VH, itemData as Data, recyclerView)
    }

    fun bindWithPayloads(viewHolder: RecyclerView.ViewHolder, itemData: Any, recyclerView: RecyclerView?, payloads: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        onBindWithPayloads(viewHolder as VH, itemData as Data, recyclerView, payloads)
    }

    /**
     * By default the payloads are ignored and a full bind is done. Override this for partial
     * updates.
     */
    open fun onBindWithPayloads(viewHolder: VH, data: Data, recyclerView: RecyclerView?, payloads: List<Any>) {
        onBind(viewHolder, data, recyclerView)
    }

    abstract fun onBind(viewHolder: VH, data: Data, recyclerView: RecyclerView?)
    abstract fun createViewHolder(parent: ViewGroup, recyclerView: RecyclerView?): VH
}
