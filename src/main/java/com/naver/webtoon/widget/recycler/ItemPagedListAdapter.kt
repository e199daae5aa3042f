/*
 * Paged counterpart of ItemAdapter. The PagedListAdapter base holds the paged list and uses the
 * given DiffUtil callback to work out item changes, while creation and binding go to the presenter
 * stored under each position's view type. It keeps the attached RecyclerView and forwards holder
 * attach, detach and recycle events only while that reference is set. It also routes partial binds
 * that carry payloads to the presenter.
 */
package com.naver.webtoon.widget.recycler

import android.util.SparseArray
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.widget.recycler.data.PagedItemData

/**
 * Defines a basic adapter implementation for using with [RecyclerView].
 */
abstract class ItemPagedListAdapter<Data : PagedItemData> protected constructor(
    diffCallback: DiffUtil.ItemCallback<Data>,
) : PagedListAdapter<Data, ItemViewHolder<Data, RecyclerView>>(diffCallback) {
    private var recyclerView: RecyclerView? = null
    private var presenters: SparseArray<ItemPresenter<*, *>>? = null

    /**
     * Presenters receive the value returned here, which need not be what getItem returns for the
     * position.
     */
    abstract fun getItemData(position: Int): PagedItemData

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<Data, RecyclerView>) {
        // When no RecyclerView is attached, holders are skipped rather than given null, unlike in
        // ItemAdapter.
        if (recyclerView != null) holder.onAttached((recyclerView)!!)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<Data, RecyclerView>) {
        if (recyclerView != null) holder.onDetached((recyclerView)!!)
    }

    override fun onViewRecycled(holder: ItemViewHolder<Data, RecyclerView>) {
        if (recyclerView != null) holder.onRecycled((recyclerView)!!)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Data, RecyclerView>, position: Int) {
        presenters!![getItemViewType(position)].bind(holder, getItemData(position), recyclerView)
    }

    /**
     * RecyclerView calls this overload for partial-change payloads, and
     * ItemPresenter.onBindWithPayloads falls back to a full onBind unless a presenter overrides
     * it.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<Data, RecyclerView>, position: Int, payloads: MutableList<Any>) {
        presenters!![getItemViewType(position)].bindWithPayloads(holder, getItemData(position), recyclerView, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<Data, RecyclerView> {
        return presenters!![viewType]?.createViewHolder(parent, recyclerView) as ItemViewHolder<Data, RecyclerView>
    }
}
