/*
 * Binds paged hourly-free items into rows of a shared item layout, and each row opens the contents
 * home screen when clicked. The PagedListAdapter receives the pages, and the diff callback decides
 * which rows are rebound. onCreateViewHolder inflates the layout, and onBindViewHolder sets the
 * item, the view model and a single-click listener. Every row reports the viewType given to the
 * constructor.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.databinding.ContentsItemFreeboxHourlyFreeBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem

class HourlyFreePopularAdapter(
    val viewType: Int,
    val viewModel: HourlyFreeViewModel,
) : PagedListAdapter<HourlyFreeItem, HourlyFreePopularAdapter.HourlyPassViewHolder>(
    HourlyPassListItemModelDiffUtil()
) {

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: HourlyPassViewHolder, position: Int) {
        val binding = holder.binding
        // getItem can return null for a placeholder that has not loaded yet, so the binding's item
        // may be null here.
        binding.item = getItem(position)
        binding.viewModel = viewModel
        binding.root.setOnSingleClickListener {
            // The item is read from the binding when the click happens, so clicking a null
            // placeholder does nothing.
            val item = binding.item ?: return@setOnSingleClickListener
            val contentsNo = item.contentsNo
            it.context.startActivity(Intent(it.context, ContentsHomeActivity::class.java).putExtra("contentsNo", contentsNo))
            AdjustEventHelper.hourlyFreeItemClick(binding.item?.trackingInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyPassViewHolder {
        val binding =
            ContentsItemFreeboxHourlyFreeBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return HourlyPassViewHolder(binding)
    }

    class HourlyPassListItemModelDiffUtil : DiffUtil.ItemCallback<HourlyFreeItem>() {
        override fun areItemsTheSame(oldItem: HourlyFreeItem, newItem: HourlyFreeItem): Boolean {
            // Rows are matched by contentsNo, so an item whose other fields change keeps its
            // position and is only rebound.
            return oldItem.contentsNo == newItem.contentsNo
        }

        override fun areContentsTheSame(oldItem: HourlyFreeItem, newItem: HourlyFreeItem): Boolean {
            // A row is rebound unless both equality and concern match.
            return oldItem == newItem && oldItem.concern == newItem.concern
        }
    }

    class HourlyPassViewHolder(
        val binding: ContentsItemFreeboxHourlyFreeBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
