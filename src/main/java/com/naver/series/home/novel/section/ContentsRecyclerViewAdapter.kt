/*
 * Adapter that inflates the data-binding layout given by layoutId for each row and fills it with
 * one Contents item and an NdsEventModel. The event model pairs the adapter's fixed clickEvent
 * with that item's contentsNo. One ItemClickHandler is attached to each holder when it is created.
 * setData only swaps the list, so callers must notify the adapter afterwards.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Contents

class ContentsRecyclerViewAdapter(
        val context: Context,
        val layoutId: Int,
        private val clickEvent: String
) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound before data
     * arrives.
     */
    private var items: List<Contents>? = null
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A single handler instance is shared by every holder this adapter creates.
     */
    private val itemClickHandler = ItemClickHandler()

    override fun getItemCount() = items?.size ?: 0

    /**
     * Stores the reference without notifying; both section holders call notifyDataSetChanged right
     * after this.
     */
    fun setData(itemList: List<Contents>) {
        items = itemList
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.run {
            items!![position].let { contentsItem ->
                // Data-binding variable ids of the item layout
                setVariable(40, contentsItem)
                setVariable(166, NdsEventModel(null, clickEvent, "", contentsItem.contentsNo))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return DataBindingUtil
                .inflate<ViewDataBinding>(inflater, layoutId, parent, false)
                .let {
                    BindingViewHolder(it)
                }.apply {
                    // Set once at creation rather than per bind, because the handler is the same
                    // for every row.
                    binding.setVariable(139, itemClickHandler)
                }
    }
}
