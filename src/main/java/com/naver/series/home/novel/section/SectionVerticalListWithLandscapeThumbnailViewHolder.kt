/*
 * Renders a titled section with a vertical list of landscape thumbnails. The given adapter is
 * attached once in init, and setBind fills in the title, the more button and the list on every
 * bind. A more click passes the title and more info captured at bind time to onClickMore.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionVerticalListWithLandscapeThumbnailBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.home.common.VerticalListWithLandscapeThumbnailAdapter

internal class SectionVerticalListWithLandscapeThumbnailViewHolder(
    private val binding: SectionVerticalListWithLandscapeThumbnailBinding,
    private val adapter: VerticalListWithLandscapeThumbnailAdapter,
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
