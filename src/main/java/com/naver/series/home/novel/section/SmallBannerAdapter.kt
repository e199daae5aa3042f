/*
 * Adapter for small event banners. bindData swaps in a new Event list only when it differs from
 * the current one. Each row gets its Event, the adapter's shared ItemClickHandler and an
 * NdsEventModel built from the event number.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.SmallBannerItemBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Event

class SmallBannerAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var events: List<Event> = emptyList()
    val itemClickHandler = ItemClickHandler()

    fun bindData(list: List<Event>) {
        // The lists are compared with !=, which checks equality. Passing an equal list again skips
        // the full redraw.
        if (this.events != list) {
            this.events = list

            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = events[position]
        (holder as SmallBannerViewHolder).bind(event)
        holder.binding.ndsEventModel = NdsEventModel(null, "eventList", "", event.eventNo.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.small_banner_item, parent, false)
        val binding: SmallBannerItemBinding = SmallBannerItemBinding.bind(view)
        return SmallBannerViewHolder(
            binding
        ).apply {
            binding.itemClickHandler = itemClickHandler
        }
    }
}
