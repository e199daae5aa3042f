/*
 * ViewHolder for a snapping horizontal list section with a "current of total" page indicator. It
 * hands its own recycler view and title to the base class through overrides. It turns page changes
 * into one-based indicator text.
 */
package com.naver.series.home.novel.section

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionCountableHorizontalListBinding

class CountableHorizontalListViewHolder(
    private val binding: SectionCountableHorizontalListBinding,
    clickCode: String,
    snapDragAction: ((PageDirection) -> Unit)? = null,
    loadImage: (ImageView, String, Boolean) -> Unit
) : HorizontalSnapListViewHolder(binding.root, snapDragAction, clickCode, loadImage) {

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val sectionTitle: TextView
        get() = binding.sectionTitle

    /**
     * This runs in the subclass init because the overridden getters read binding, which is only
     * assigned after the superclass constructor has finished.
     */
    init {
        initRecyclerView()
    }

    /**
     * Position is zero-based, so position 2 with 5 items shows "3" of "5". Total shows "0" when no
     * adapter is attached.
     */
    override fun onChangedPage(position: Int) {
        binding.partialIndicator.apply {
            current = (position + 1).toString()
            total = this@CountableHorizontalListViewHolder.binding.recyclerView.adapter?.itemCount?.toString() ?: "0"
        }
    }
}
