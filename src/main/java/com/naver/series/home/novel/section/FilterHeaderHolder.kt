/*
 * Header row for filtered content lists with two controls. The sort button opens a popup of sort
 * options, writes the chosen one into the view model's sortType and logs "ali" followed by its
 * name. The completion control flips the completion filter and logs "finOn" or "finOff". bind must
 * run first, because both click paths use the view model it supplies.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.databinding.SectionHomeFilterHeaderBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.comic.ComicCategory
import com.naver.series.home.comic.ComicContentsViewModel
import com.naver.series.home.common.FilterContentsViewModel
import com.naver.series.home.common.ListOptions

class FilterHeaderHolder(val binding: SectionHomeFilterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun onSortClicked(sortOption: ListOptions, viewModel: FilterContentsViewModel, view: View) {
        // The lambda runs only when the user picks an option from the popup.
        PopupMenuHelper.attachSortingMenus(view, sortOption.list) { sorting ->
            viewModel.sortType.value = sorting
            NdsApp.eventOnCurrentScreen("ali${sorting.name}")
        }
    }

    private fun onCompletionToggled(view: View) {
        // The new state is the opposite of the switch's current check. If the switch is checked,
        // completionState is false and "finOff" is logged.
        val completionState = !binding.completionSwitch.isChecked
        // If no view model is bound, nothing is written, but the event is still logged.
        binding.viewModel?.completionFilter?.value = completionState
        NdsApp.eventOnCurrentScreen("fin${if (completionState) "On" else "Off"}")
    }

    /**
     * A COMIC service whose view model is a ComicContentsViewModel in the NEW category gets
     * NewArrival. Any other COMIC case gets WebtoonHome, and every other service type gets
     * WebNovelHome.
     */
    private fun resolveListOptions(viewModel: FilterContentsViewModel): ListOptions {
        return when (viewModel.serviceType) {
            ServiceType.COMIC -> {
                (viewModel as? ComicContentsViewModel)?.let {
                    if (it.comicCategory == ComicCategory.NEW) {
                        ListOptions.NewArrival
                    } else {
                        ListOptions.WebtoonHome
                    }
                } ?: ListOptions.WebtoonHome
            }
            else -> ListOptions.WebNovelHome
        }
    }

    fun bind(viewModel: FilterContentsViewModel) {
        binding.viewModel = viewModel
        // Resolved once per bind and captured by the sort listener, so the options follow the
        // state at bind time.
        val listOptions = resolveListOptions(viewModel)
        binding.btnSort.setOnClickListener { onSortClicked(listOptions, viewModel, it) }
        binding.completionContainer.setOnClickListener { onCompletionToggled(it) }
    }
}
