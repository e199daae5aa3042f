/*
 * Header row for a filtered list. On creation it applies padding, title and filter-toggle
 * visibility from FilterParams. It wires each toggle so a tap flips its switch, reports the new
 * value to params and logs an event. Member extensions limited by the type argument attach either
 * a genre popup or a sort-type menu to the sort button, and a choice updates the button text and
 * params. bind later restores the switch states from params and sets the sort label.
 */
package com.naver.series.home.novel.section

import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding
import com.naver.series.common.widget.PopupMenuHelper
import com.naver.series.home.model.Genre
import com.naver.series.extension.toOnOffString
import com.naver.series.home.common.ListOptions

class FilterHeaderViewHolder<T>(
    private val binding: SectionFilterHeaderBinding,
    private val params: FilterParams<T>
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val context = itemView.context
        // setPadding replaces all four sides, so left, right and bottom become 0.
        if (params.hasTopPadding) {
            val paddingTop =
                context.resources.getDimensionPixelSize(R.dimen.home_filter_header_submenu_padding)

            binding.layoutFilterHeader.setPadding(0, paddingTop, 0, 0)
        }

        binding.textviewHomeListHeaderTitle.isVisible = params.showHeaderTitle
        // A null id keeps the layout's own text. Visibility is controlled separately by
        // showHeaderTitle.
        params.headerTitleResId?.let {
            binding.textviewHomeListHeaderTitle.setText(it)
        }
        binding.nonSerialOnlyFilterContainer.isVisible = params.showNonSerialOnlyFilter
        binding.nonSerialOnlyFilterContainer.setOnClickListener(::onNonSerialOnlyClick)
        binding.terminateContainer.isVisible = params.showTerminateFilter
        binding.terminateContainer.setOnClickListener(::onTerminateClick)
    }

    private fun onNonSerialOnlyClick(view: View) {
        // The next state comes from the switch itself rather than from params, so the view's state
        // is what gets flipped until bind overwrites it.
        val nextState = !binding.nonSerialOnlySwitch.isChecked
        val nonSerialOnly = nextState.also {
            binding.nonSerialOnlySwitch.isChecked = it
        }
        params.updateNonSerialOnlyFilter(nonSerialOnly)
        NdsEventLogger.eventOnCurrentScreen("fin${nonSerialOnly.toOnOffString()}")
    }

    private fun onTerminateClick(view: View) {
        val nextState = !binding.terminateSwitch.isChecked
        val nonSerialOnly = nextState.also {
            binding.terminateSwitch.isChecked = it
        }
        params.updateTerminateFilter(nonSerialOnly)
        NdsEventLogger.eventOnCurrentScreen("fin${nonSerialOnly.toOnOffString()}")
    }

    /**
     * As a member extension on FilterHeaderViewHolder<Genre>, this can only be called for genre
     * headers and only where a holder is in scope as the dispatch receiver.
     */
    fun FilterHeaderViewHolder<Genre>.setPopupMenusClickListener() {
        binding.btnSort.setOnClickListener { showGenrePopupMenu(it) }
    }

    fun FilterHeaderViewHolder<ListOptions.SortTypeUiState>.setSortingMenusClickListener() {
        binding.btnSort.setOnClickListener { showSortingMenu(it) }
    }

    private fun FilterHeaderViewHolder<ListOptions.SortTypeUiState>.showSortingMenu(view: View) {
        // A null list means the tap opens no menu.
        val sortMenus = params.getSortTypeList() ?: return

        view.attachSortingMenus(sortMenus) {
            binding.btnSort.setText(it.labelResId)
            params.updateSortType(it)
            NdsEventLogger.eventOnCurrentScreen("ali${it.name}")
        }
    }

    private fun FilterHeaderViewHolder<Genre>.showGenrePopupMenu(view: View) {
        val genres = params.getSortTypeList() ?: return
        val items = genres.map { it.genreName }
        // The callback gets an index into items, which matches genres one-to-one because items was
        // mapped from genres in order.
        PopupMenuHelper.attachPopupMenu(view, items) {
            val genre = genres[it]
            binding.btnSort.text = genre.genreName
            params.updateSortType(genre)
            // No event is logged for a genre whose genreType is null.
            genre.genreType?.let { genreType -> NdsEventLogger.eventOnCurrentScreen(genreType) }
        }
    }

    /**
     * A null id passes null text to the String overload, which clears the sort label.
     */
    fun bind(@StringRes sortTextResId: Int?) {
        bind(sortTextResId?.let { itemView.context.getString(it) })
    }

    fun bind(sortText: String?) {
        // Null filter values from params show as unchecked.
        binding.nonSerialOnlySwitch.isChecked = params.getNonSerialOnlyFilter() ?: false
        binding.terminateSwitch.isChecked = params.getTerminateFilter() ?: false
        binding.btnSort.text = sortText
    }
}
