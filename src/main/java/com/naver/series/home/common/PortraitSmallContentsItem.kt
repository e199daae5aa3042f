/*
 * Shows a list of Contents as small portrait thumbnails in a RecyclerView through data binding.
 * The adapter copies its display flags and event model into each binding once, when the holder is
 * created, and fills in the item and a shared click handler on every bind.
 */
package com.naver.series.home.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ContentsItemCommonPortraitSmallThumbBinding
import com.naver.series.home.model.Contents

class PortraitSmallContentsItem {

    class Adapter(context: Context,
                  val displayTimeDealRemainDate: Boolean = false,
                  val hideTermination: Boolean = false,
                  val ndsAppEvent: NdsEventModel
    ) : RecyclerView.Adapter<ContentsViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * One handler instance is shared by every row.
         */
        private val itemClickHandler = ItemClickHandler()

        var contentsList: List<Contents> = emptyList()
            set(value) {
                field = value
                // Every assignment rebinds all rows, with no diffing against the old list.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = contentsList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsViewHolder {
            return ContentsViewHolder(DataBindingUtil.inflate(inflater, R.layout.contents_item_common_portrait_small_thumb, parent, false))
                .apply {
                    // Set only here, not in onBindViewHolder, because these values are fixed for
                    // the adapter's lifetime.
                    binding.displayTimeDealRemainDate = displayTimeDealRemainDate
                    binding.hideTermination = hideTermination
                    binding.ndsAppEvent = ndsAppEvent
                }
        }

        override fun onBindViewHolder(holder: ContentsViewHolder, position: Int) {
            holder.binding.apply {
                contents = contentsList[position]
                itemClickHandler = this@Adapter.itemClickHandler
            }
        }
    }

    class ContentsViewHolder(val binding: ContentsItemCommonPortraitSmallThumbBinding) : RecyclerView.ViewHolder(binding.root)

}
