/*
 * Renders a horizontal list of mini-novel contents with a title image and a more button. The
 * adapter and separator are built once per holder. init sets the title image and item offsets and
 * attaches the adapter. bind then pushes a new list and rewires the more button for the section
 * just bound. Each cell gets its contents, the shared click handler, a fixed event model, a genre
 * and author line, and property badges.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.widget.recyclerview.SimpleListAdapter
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemRecommendHourlyFreeBinding
import com.naver.series.databinding.RecommendHorizontalContentsListBinding
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.ContentsVODiffCallback
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class MiniNovelViewHolder(
    private val binding: RecommendHorizontalContentsListBinding,
    private val onClickMore: (RecommendHomeItem.MiniNovelContentsList) -> Unit,
    itemClickHandler: ItemClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once at construction rather than for every cell.
     */
    private val separator: String = binding.root.context.getString(R.string.middle_dot_margin)

    /**
     * Must stay above init, which assigns it to the RecyclerView, since Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private val adapter = SimpleListAdapter<ContentsVO, ContentsItemRecommendHourlyFreeBinding>(
        R.layout.contents_item_recommend_hourly_free,
        ContentsVODiffCallback()
    ) { contents, viewBinding ->
        viewBinding.apply {
            setContents(contents)
            this.itemClickHandler = itemClickHandler
            this.eventLog = NdsEventModel("feed", "miniNovelItem")
            // The separator is only shown when both genre and author are present
            textDescription.text = if (
                !contents.genreName.isNullOrEmpty() &&
                contents.displayAuthorName.isNotEmpty()
            ) {
                // With genre "Romance" and author "Writer" this gives "Romance", the separator,
                // then "Writer". A null genre leaves only "Writer", and an empty author leaves
                // only "Romance".
                contents.genreName + separator + contents.displayAuthorName
            } else {
                (contents.genreName ?: "") + contents.displayAuthorName
            }

            // A null badge list is passed on as null; otherwise each name is looked up with
            // PropertyBadge.findByName.
            setThumbnailBadgeList(propertyBadge, contents.propertyBadgeList?.map {
                PropertyBadge.findByName(it)
            })
        }
    }

    init {
        binding.imageTitle.setImageResource(R.drawable.img_comptitle_novelmini)

        binding.recyclerView.apply {
            setItemOffset(
                R.dimen.recommend_recent_section_offset,
                R.dimen.recommend_recent_section_offset
            )
            adapter = this@MiniNovelViewHolder.adapter
        }
    }

    fun bind(feature: RecommendHomeSectionFeature.MiniNovelListFeature) {
        // submitList compares the new list with the previous one using ContentsVODiffCallback.
        adapter.submitList(feature.getListData())
        // The listener is replaced on each bind, so the more button reports the list of the
        // feature bound most recently.
        binding.buttonMore.setOnClickListener {
            onClickMore(feature.miniNovelContentsList)
        }
    }
}
