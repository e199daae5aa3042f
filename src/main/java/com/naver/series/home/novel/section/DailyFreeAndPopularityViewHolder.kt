/*
 * Section holder that shows a title, a list of Contents through a ContentsRecyclerViewAdapter
 * tagged "freeList", and a more button shown only when moreInfo is given. The inner adapter is
 * created once per holder and refilled on each setBind. A more click passes a daily-free menu
 * selection for the genre to onClickMore, then logs "freeMore".
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.SectionDailyFreeAndPopularityBinding
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.model.Contents
import com.naver.series.home.novel.genre.model.GenreFreeMore

class DailyFreeAndPopularityViewHolder(
    private val binding: SectionDailyFreeAndPopularityBinding,
    private val onClickMore: (LNBMenuSelection) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val adapter = ContentsRecyclerViewAdapter(itemView.context, R.layout.contents_item_home_popular_daily_free, "freeList")

    init {
        binding.recyclerviewGenreDailyFreeAndPopularity.adapter = adapter
    }

    private fun onMoreClicked(more: GenreFreeMore, view: View) {
        onClickMore(LNBMenuSelection.DailyFreeMenuSelection(more.genreNo))
        NdsApp.eventOnCurrentScreen("freeMore")
    }

    fun setBind(title: String, itemList: List<Contents>, moreInfo: GenreFreeMore?) {
        binding.textviewGenreDailyFreeAndPopularityTitle.text = title

        // Clearing the listener keeps a recycled holder from reacting with an earlier section's
        // moreInfo while the button is hidden.
        if (moreInfo == null) {
            binding.btnMore.visibility = View.GONE
            binding.btnMore.setOnClickListener(null)
        } else {
            binding.btnMore.visibility = View.VISIBLE
            binding.btnMore.setOnClickListener {
                onMoreClicked(moreInfo, it)
            }
        }

        // A full refresh is needed because setData does not notify the adapter itself.
        adapter.setData(itemList)
        adapter.notifyDataSetChanged()
    }
}
