/*
 * Renders a titled section whose vertical list uses small portrait thumbnails. The injected
 * adapter is attached in init. Each setBind call sets the title, toggles the more button and
 * submits the new items, and a more click hands the bound title and more info to onClickMore.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionVerticalListWithSmallPortraitThumbnailBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.home.common.VerticalListWithSmallPortraitThumbnailAdapter

class SectionVerticalListWithSmallPortraitThumbnailViewHolder(
    private val binding: SectionVerticalListWithSmallPortraitThumbnailBinding,
    private val adapter: VerticalListWithSmallPortraitThumbnailAdapter,
    private val onClickMore: (String, SectionMoreInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.adapter = adapter
    }

    private fun onMoreClicked(title: String, info: SectionMoreInfo, view: View) {
        onClickMore(title, info)
    }

    fun setBind(title: String, itemList: List<Contents>, moreInfo: SectionMoreInfo?) {
        binding.textViewTitle.text = title
        moreInfo?.also { moreInfo ->
            binding.btnMore.visibility = View.VISIBLE
            binding.btnMore.setOnClickListener { onMoreClicked(title, moreInfo, it) }
        } ?: also {
            binding.btnMore.visibility = View.GONE
            binding.btnMore.setOnClickListener(null)
        }
        adapter.submitList(itemList)
    }

}
