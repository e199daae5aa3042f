/*
 * Renders a titled section with a horizontal list of portrait thumbnails and an optional more
 * button. The passed-in adapter is attached once in init. bind sets the title, shows or hides the
 * more button from the ui state's moreInfo, and submits the items to the adapter. A more click
 * reports the section title and its more info through onClickMore.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.SectionHorizontalListWithPortraitThumbnailBinding
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.home.common.HorizontalListWithPortraitThumbnailAdapter
import com.naver.series.home.content.SectionHorizontalListWithPortraitThumbnailUiState

class SectionHorizontalListWithPortraitThumbnailViewHolder(
    private val binding: SectionHorizontalListWithPortraitThumbnailBinding,
    private val adapter: HorizontalListWithPortraitThumbnailAdapter,
    hasVerticalPadding: Boolean,
    private val onClickMore: (String, SectionMoreInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.adapter = adapter
        // Without vertical padding, the container keeps its left and right padding while top and
        // bottom become zero.
        if (!hasVerticalPadding) {
            binding.sectionContainer.run {
                setPadding(paddingLeft, 0, paddingRight, 0)
                invalidate()
            }
        }
    }

    private fun onMoreClicked(uiState: SectionHorizontalListWithPortraitThumbnailUiState, info: SectionMoreInfo, view: View) {
        onClickMore(uiState.title, info)
    }

    fun bind(uiState: SectionHorizontalListWithPortraitThumbnailUiState) {
        binding.textViewTitle.text = uiState.title
        uiState.moreInfo?.also { moreInfo ->
            binding.btnMore.visibility = View.VISIBLE
            binding.btnMore.setOnClickListener {
                onMoreClicked(uiState, moreInfo, it)
            }
        } ?: also {
            binding.btnMore.visibility = View.GONE
            binding.btnMore.setOnClickListener(null)
        }
        adapter.submitList(uiState.itemList)
    }
}
