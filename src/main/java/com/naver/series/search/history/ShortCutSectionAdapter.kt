/*
 * Shows the search-intro sections in a RecyclerView, one row per section. getItemViewType picks a
 * view type from the section's class, and onCreateViewHolder inflates a ShortCutSectionViewHolder
 * or an UndefinedViewHolder for that type. onBindViewHolder hands shortcut sections and the shared
 * click callback to their holder, which builds its own nested shortcut list.
 */
package com.naver.series.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SearchShortCutSectionBinding
import com.naver.series.databinding.UndefinedItemBinding
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.domain.model.search.ShortCut
import com.naver.series.home.novel.section.UndefinedViewHolder

class ShortCutSectionAdapter(
    private val list: List<SearchIntroSection>,
    private val onClickShortCut: (ShortCut) -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder; any
         * section other than ShortCutSection gets the undefined code.
         */
        const val SEARCH_INTRO_VIEW_TYPE_SHORT_CUT = 1000
        const val SEARCH_INTRO_VIEW_TYPE_UNDEFINED = 1001
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SEARCH_INTRO_VIEW_TYPE_SHORT_CUT) {
            val binding = SearchShortCutSectionBinding.inflate(inflater, parent, false)
            ShortCutSectionViewHolder(binding)
        } else {
            val binding = UndefinedItemBinding.inflate(inflater)
            UndefinedViewHolder(binding.root)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val section = list[position]
        return if(section is SearchIntroSection.ShortCutSection)
            SEARCH_INTRO_VIEW_TYPE_SHORT_CUT
        else
            SEARCH_INTRO_VIEW_TYPE_UNDEFINED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShortCutSectionViewHolder -> {
                val section = list[position]
                // The holder's type alone doesn't prove the section's type to the compiler, so the
                // section is checked again; undefined holders are left unbound.
                if(section is SearchIntroSection.ShortCutSection) {
                    holder.bind(section, onClickShortCut)
                }
            }
        }
    }
}
