/*
 * Shows the hourly free ticket counts for novels and comics, each as highlighted text plus a
 * tick-style progress bar, along with a remaining-time label. The progress style is applied once
 * in init, so bindTicketState only updates values and can be called again with each new state. The
 * novel and comic rows follow the same pattern, each reading its current count and its maximum.
 */
package com.naver.series.feature.freebox.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.databinding.ItemHourlyFreeTicketBinding
import com.naver.series.feature.freebox.hourlyfree.applyTickProgressStyle
import com.naver.series.feature.freebox.hourlyfree.setHighlightTicketText
import com.naver.series.feature.freebox.hourlyfree.setTicketProgress
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState

class HourlyFreeTicketViewHolder(
    private val binding: ItemHourlyFreeTicketBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.novelTicketsProgress.applyTickProgressStyle()
        binding.comicTicketsProgress.applyTickProgressStyle()
    }

    fun bindTicketState(uiState: FreeBoxTabHeaderUiState.HourlyFreeTicket) {
        val haveNovelTicketCount = uiState.data.novelTicketCount
        val maxNovelTicketCount = uiState.data.novelTicketMaxCount
        binding.novelTicketCount.setHighlightTicketText(R.string.hourly_free_novel_tickets, haveNovelTicketCount)
        binding.novelTicketsProgress.setTicketProgress(haveNovelTicketCount, maxNovelTicketCount)

        val haveComicTicketCount = uiState.data.comicTicketCount
        val maxComicTicketCount = uiState.data.comicTicketMaxCount

        binding.comicTicketCount.setHighlightTicketText(R.string.hourly_free_comic_tickets, haveComicTicketCount)
        binding.comicTicketsProgress.setTicketProgress(haveComicTicketCount, maxComicTicketCount)

        // Each missing time part falls back to 0, so a null remainTime fills the format with 0, 0
        // and 0.
        binding.textviewRemainTime.text = itemView.context.getString(
            R.string.hourly_free_remain_time_format,
            uiState.remainTime?.hour ?: 0,
            uiState.remainTime?.minute ?: 0,
            uiState.remainTime?.second ?: 0
        )
    }
}
