/*
 * Shows the event list in a RecyclerView and puts one footer row after the last event. Every
 * count, type and bind call reads the events straight from the view model's LiveData. getItemCount
 * and getItemViewType split the rows into event rows (type 0) and the footer (type 1).
 * onCreateViewHolder picks the binding and holder from that type. The footer holder receives the
 * lambdas given to the constructor, and through them it gets the company name, business info and
 * expansion state.
 */
package com.naver.series.home.novel.event

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.EventListItemBinding
import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.extension.android.layoutInflater
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.novel.section.FooterViewHolder

class EventRecyclerViewAdapter(
    private val viewModel: EventViewModel,
    private val footerUrls: FooterUrls,
    private val getCompanyName: () -> String?,
    private val getBusinessInfo: () -> BusinessInfo?,
    private val isFooterExpanded: () -> Boolean,
    private val updateFooterExpansionState: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null or empty list gives 0 rows, so the footer is hidden as well. With 3 events there
        // are 4 rows: positions 0 to 2 are events and position 3 is the footer.
        return viewModel.eventList.value?.takeIf { it.isNotEmpty() }?.let { it.size + 1 } ?: 0
    }

    // The position right after the last event holds the footer
    override fun getItemViewType(position: Int): Int {
        return if (viewModel.eventList.value?.size == position) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewItemHolder) {
            // Only event holders get here, and their positions are below the list size. The safe
            // call covers a list that is still null.
            viewModel.eventList.value?.get(position)?.let {
                holder.binding.eventItem = it
                // Each bind attaches a new ItemClickHandler.
                holder.binding.itemClickHandler = ItemClickHandler()
            }
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 builds an event row. Every other value builds the footer.
        return if (viewType == 0) {
            val binding = EventListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EventViewItemHolder(binding)
        } else {
            val binding = ItemFooterBinding.inflate(parent.context.layoutInflater, parent, false)
            // The footer holder gets the constructor's lambdas unchanged.
            FooterViewHolder(binding, footerUrls, getCompanyName, getBusinessInfo, isFooterExpanded, updateFooterExpansionState)
        }
    }

    companion object

    class EventViewItemHolder(val binding: EventListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
