/*
 * Shows recommended hourly-free items: Empty placeholders collapse to hidden rows, and real items
 * open the contents home screen through a result launcher. It reuses the popular adapter's view
 * holder and item layout. ListAdapter diffing uses the callback below, which never treats an Empty
 * as the same row. onBindViewHolder sets visibility first and then binds the data and the click
 * listener.
 */
package com.naver.series.freebox.hourlyfree.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.databinding.ContentsItemFreeboxHourlyFreeBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem

class HourlyFreeRecommendAdapter(
    val viewType: Int,
    val viewModel: HourlyFreeViewModel,
    private val activityResultLauncher: ActivityResultLauncher<Intent>,
) : ListAdapter<HourlyFreeRecommendItemType, HourlyFreePopularAdapter.HourlyPassViewHolder>(
    HourlyFreeRecommendListDiffUtil()
) {

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: HourlyFreePopularAdapter.HourlyPassViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        // An Empty row stays in the list but takes no space once it is GONE, and returning early
        // skips binding data or a listener.
        if (item is HourlyFreeRecommendItemType.Empty) {
            with(binding) {
                root.visibility = View.GONE
            }
            return
        } else {
            with(binding) {
                // Holders are recycled, so a holder that an earlier Empty hid must be made visible
                // again here.
                root.visibility = View.VISIBLE
            }
        }


        (item as? HourlyFreeRecommendItemType.Item)?.value?.let { bindData ->
            binding.item = bindData
            binding.viewModel = viewModel
            binding.root.setOnSingleClickListener {
                // Launching through the caller's launcher, rather than with startActivity, lets
                // the caller receive the result when the contents screen closes.
                activityResultLauncher.launch(
                    Intent(it.context, ContentsHomeActivity::class.java)
                        .putExtra("contentsNo", bindData.contentsNo)
                )
                AdjustEventHelper.hourlyFreeItemClick(binding.item?.trackingInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyFreePopularAdapter.HourlyPassViewHolder {
        val binding =
            ContentsItemFreeboxHourlyFreeBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return HourlyFreePopularAdapter.HourlyPassViewHolder(binding)
    }

    class HourlyFreeRecommendListDiffUtil : DiffUtil.ItemCallback<HourlyFreeRecommendItemType>() {
        override fun areItemsTheSame(
            oldItem: HourlyFreeRecommendItemType,
            newItem: HourlyFreeRecommendItemType
        ): Boolean {
            // Any comparison that involves Empty gives false, so Empty entries are never matched
            // and are replaced instead. Comparing Item(5) with Item(5) by contentsNo gives true,
            // while Item(5) against Item(7) gives false.
            return (oldItem !is HourlyFreeRecommendItemType.Empty &&
                    newItem !is HourlyFreeRecommendItemType.Empty) &&
                    (oldItem as? HourlyFreeRecommendItemType.Item)?.value?.contentsNo ==
                    (newItem as? HourlyFreeRecommendItemType.Item)?.value?.contentsNo
        }

        override fun areContentsTheSame(
            oldItem: HourlyFreeRecommendItemType,
            newItem: HourlyFreeRecommendItemType
        ): Boolean {
            val oldItemType = ((oldItem as? HourlyFreeRecommendItemType.Item)?.value)
            val newItemType = ((newItem as? HourlyFreeRecommendItemType.Item)?.value)
            // Two Empty entries both yield null values that compare equal, but areItemsTheSame
            // already keeps them from being matched.
            return oldItemType == newItemType &&
                    oldItemType?.concern == newItemType?.concern
        }

    }
}
