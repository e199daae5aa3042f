/*
 * Adapts a list of Event values into small banner items. bindData swaps in a new list and
 * refreshes every row. Each holder it creates gets a click action that opens the event detail
 * screen and logs the click.
 */
package com.naver.series.home.novel.section.event

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.SmallBannerItemBinding
import com.naver.series.domain.model.contents.event.Event
import com.naver.series.extension.android.layoutInflater
import com.naver.series.extension.startActivity
import com.naver.series.home.content.event.detail.EventDetailActivity

class SmallBannerAdapter : RecyclerView.Adapter<SmallBannerViewHolder>() {

    private var events = listOf<Event>()

    fun bindData(list: List<Event>) {
        // If the new list equals the current one, the call returns early and skips a full refresh.
        if (events == list) return

        // There is no diffing, so any change at all redraws every row.
        events = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallBannerViewHolder {
        // The click action receives the context and the event number from the holder. It starts
        // EventDetailActivity and then logs "eventList" with the event number as text.
        return SmallBannerViewHolder(
            binding = SmallBannerItemBinding.inflate(
                parent.context.layoutInflater,
                parent,
                false
            ),
            onClickItem = { context, eventNo ->
                EventDetailActivity.newIntent(context, eventNo)
                    .startActivity(context)
                NdsEventLogger.event(
                    NdsEventModel(
                        null,
                        "eventList",
                        "",
                        eventNo.toString()
                    )
                )
            }
        )
    }

    override fun onBindViewHolder(holder: SmallBannerViewHolder, position: Int) {
        // For a position outside the list, the method returns without binding, so the holder keeps
        // whatever it showed before.
        holder.bind(events.getOrNull(position) ?: return)
    }

    override fun getItemCount(): Int = events.size
}
