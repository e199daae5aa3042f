/*
 * Shows a titled time-deal section whose items are drawn by a nested adapter of data-bound item
 * holders. bind passes the list to the adapter, and every assignment redraws all items. bind also
 * shows the more button only when the section has more-info. Clicking that button opens the
 * time-deal list for the holder's service type and the bound genre, then logs an event. All item
 * holders created by one adapter share a single click handler owned by that adapter.
 */
package com.naver.series.home.novel.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.ContentsItemHomeTimedealBinding
import com.naver.series.databinding.SectionNovelTimedealListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.home.model.Contents
import com.naver.series.home.novel.timedeal.NovelTimeDealListActivity

class TimeDealSectionViewHolder(val binding: SectionNovelTimedealListBinding, val serviceType: ServiceType) : RecyclerView.ViewHolder(binding.root) {

    private var timeDealList: PromotionHomeItem.TimeDealList? = null
    private val timeDealAdapter = TimeDealAdapter(serviceType)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.timeDealRecyclerView)

    private val titleView: TextView = itemView.findViewById(R.id.timeDealTitle)

    /**
     * The button is hidden at creation. bind resets it again on every call.
     */
    private val moreButton = itemView.findViewById<Button>(R.id.btn_more).apply {
        visibility = View.GONE
    }

    init {
        recyclerView.adapter = timeDealAdapter
    }

    /**
     * The screen is started first, and only then is the "tdMore" event logged on the current
     * screen.
     */
    private fun onTimeDealMoreClicked(holder: TimeDealSectionViewHolder, genreNo: Int, view: View) {
        view.context.let {
            it.startActivity(NovelTimeDealListActivity.createActivityIntent(it, holder.serviceType, genreNo))
            NdsApp.eventOnCurrentScreen("tdMore")
        }
    }

    fun bind(itemList: PromotionHomeItem.TimeDealList, genreNo: Int) {
        timeDealList = itemList
        timeDealAdapter.timeDealItemList = itemList.data
        titleView.text = itemList.title

        // Button state is reset first so a recycled holder drops the previous section's button and
        // listener. It is turned back on below only when moreInfo is non-null.
        moreButton.visibility = View.GONE
        moreButton.setOnClickListener(null)
        itemList.moreInfo?.let {
            with(moreButton) {
                visibility = View.VISIBLE
                // genreNo is captured by this lambda, so a click uses the genre from the latest
                // bind.
                setOnClickListener { onTimeDealMoreClicked(this@TimeDealSectionViewHolder, genreNo, it) }
            }
        }
    }

    class TimeDealAdapter(val serviceType: ServiceType) : RecyclerView.Adapter<TimeDealItemListViewHolder>() {
        /**
         * Any assignment calls notifyDataSetChanged, so every visible item is rebound, even if the
         * list is the same.
         */
        var timeDealItemList: List<Contents>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * One handler is shared by every item binding this adapter inflates.
         */
        private val itemClickHandler = ItemClickHandler()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeDealItemListViewHolder {
            return ContentsItemHomeTimedealBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                TimeDealItemListViewHolder(this).also {
                    it.dataBinding.itemClickHandler = itemClickHandler
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero items, so onBindViewHolder is not called for it.
            return timeDealItemList?.size ?: 0
        }

        override fun onBindViewHolder(holder: TimeDealItemListViewHolder, position: Int) {
            timeDealItemList?.let {
                // The position is in range because the item count is read from this same list.
                holder.dataBinding.timedealItem = it[position]
                holder.dataBinding.ndsAppEvent = NdsEventModel(null, "tdList")
                // Bindings are applied right away so a recycled view shows its new item without
                // waiting for the next frame.
                holder.dataBinding.executePendingBindings()
            }
        }
    }
}
