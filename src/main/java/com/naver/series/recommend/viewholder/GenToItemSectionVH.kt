/*
 * Shows a ranking list spread over two RecyclerViews. The first three entries go to one list and
 * the rest go to the second, where the ranks continue from 4. Each inner adapter fills its row
 * bindings with the contents, the rank, a tracking event model and the section's recommendInfo.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.RecommendAirsGenToContentsItemBinding
import com.naver.series.databinding.RecommendAirsGenToContentsListBinding
import com.naver.series.extension.toFormattedString
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Contents
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.model.RecommendInfo

/**
 * Air's Gen 랭킹 리스트
 */
class GenToItemSectionVH(
    val context: Context,
    val binding: RecommendAirsGenToContentsListBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object

    fun bind(contentsList: RecommendHomeItem.AirsGenToContentsList) {
        with(binding) {
            genToContents = contentsList
            val dataSet = contentsList.data
            genToContents = contentsList

            // Example: with 5 entries, subList(0, 3) shows ranks 1–3 in the first list and
            // subList(3, 5) shows ranks 4–5 in the second. With 3 or fewer entries, everything
            // goes to the first list.
            if (dataSet.size > 3) {
                rankingRecyclerview.adapter = GenToItemAdapter(
                    context,
                    dataSet.subList(0, 3),
                    contentsList.recommendInfo
                )
                rankingRecyclerview2.adapter = GenToItemAdapter(
                    context,
                    dataSet.subList(3, dataSet.size),
                    contentsList.recommendInfo,
                    true
                )
            } else {
                rankingRecyclerview.adapter =
                    GenToItemAdapter(context, dataSet, contentsList.recommendInfo)
            }
        }
    }

    inner class GenToItemAdapter(
        val context: Context,
        val contentsList: List<Contents>?,
        val recommendInfo: RecommendInfo?,
        private val secondaryList: Boolean = false,
    ) : RecyclerView.Adapter<GenToItemVH>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * A single click handler is created per adapter and shared by every row it binds.
         */
        private val clickHandler = ItemClickHandler()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenToItemVH {
            return GenToItemVH(RecommendAirsGenToContentsItemBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount(): Int {
            // A null list shows zero rows.
            return contentsList?.size ?: 0
        }

        override fun onBindViewHolder(holder: GenToItemVH, position: Int) {
            with(holder.binding) {
                clickHandler = this@GenToItemAdapter.clickHandler
                contents = contentsList?.get(position)
                // Secondary rows start at rank 4 because the first list always holds exactly three
                // entries when a secondary list exists.
                ranking = if (secondaryList) 4 + position else position + 1
                // The event label is the rank, formatted with toFormattedString(2), followed by a
                // comma and the contentsNo. For example, secondary position 0 gives rank 4, which
                // matches the rank shown.
                ndsEventModel = NdsEventModel(
                    "feed",
                    "airsGen",
                    null,
                    "${(if (!secondaryList) position + 1 else position + 3 + 1).toFormattedString(2)},${contentsList?.get(position)?.contentsNo}"
                )
                this.recommendInfo = this@GenToItemAdapter.recommendInfo
            }
        }
    }

    class GenToItemVH(val binding: RecommendAirsGenToContentsItemBinding) : RecyclerView.ViewHolder(binding.root)

}
