/*
 * Base RecyclerView adapter that hands view-holder creation and binding to presenters registered
 * per view type, while subclasses supply the item count, view types and item data. It tracks the
 * RecyclerView it is attached to and passes it, possibly null, to presenters and to each holder's
 * attach, detach and recycle hooks. Every type that getItemViewType can return needs a registered
 * presenter before its views are created.
 */
package com.naver.webtoon.widget.recycler

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.widget.recycler.data.ItemData

/**
 * Defines a basic adapter implementation for using with [RecyclerView].
 */
abstract class ItemAdapter<Data : ItemData> : RecyclerView.Adapter<ItemViewHolder<Data, RecyclerView>>() {
    protected val presenters = SparseArray<ItemPresenter<*, *>>()

    var recyclerView: RecyclerView? = null
        private set

    fun registerPresenter(viewType: Int, presenter: ItemPresenter<*, *>) {
        // SparseArray.append replaces an existing entry with the same key, so the latest presenter
        // registered for a type wins.
        presenters.append(viewType, presenter)
    }

    fun clearPresenters() {
        presenters.clear()
    }

    fun removePresenter(viewType: Int) {
        presenters.remove(viewType)
    }

    abstract fun getItemData(position: Int): ItemData

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<Data, RecyclerView>) {
        holder.onAttached(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<Data, RecyclerView>) {
        holder.onDetached(recyclerView)
    }

    override fun onViewRecycled(holder: ItemViewHolder<Data, RecyclerView>) {
        holder.onRecycled(recyclerView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Data, RecyclerView>, position: Int) {
        // The presenter comes from the same view-type lookup that onCreateViewHolder uses, so it
        // is handed the holder type it created.
        presenters[getItemViewType(position)].bind(holder, getItemData(position), recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<Data, RecyclerView> {
        return presenters[viewType]?.createViewHolder(parent, recyclerView) as ItemViewHolder<Data, RecyclerView>
    }
}
