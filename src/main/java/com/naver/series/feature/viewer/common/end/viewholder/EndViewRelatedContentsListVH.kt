/*
 * Fills the shared horizontal list view holder with the related-contents section: a fixed
 * subtitle, the section's RelatedContentsItem entries, and for each the wrapped contents and its
 * relation text. A click is passed on only when the clicked value is a Contents, and impressions
 * are ignored.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.viewer.end.RelatedContentsItem
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.feature.viewer.common.end.model.EndViewRelatedContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

/**
 * Horizontal row of contents related to the one just read, shown on the viewer end page; each item
 * is described by its relation.
 */
class EndViewRelatedContentsListVH(
    binding: EndViewHorizontalContentsListBinding,
    viewHolderParams: EndViewRelatedContentsListVHParams,
) : EndViewHorizontalListVH<EndViewSectionUiState.RelatedContentsSection, RelatedContentsItem>(
    binding = binding,
    agreeAdultAppointed = viewHolderParams.agreeAdultAppointed,
    onClickItem = { item -> (item as? Contents)?.let(viewHolderParams.onClickItem) },
    onImpressionItem = {},
) {

    fun bind(item: EndViewSectionUiState.RelatedContentsSection) = bindItem(item)

    override fun getSubtitle(item: Any?): String =
        binding.root.context.getString(R.string.viewer_end_view_related_contents_title)

    // Other types are filtered out; a null section or null data gives an empty list.
    override fun getItems(item: Any?): List<*> =
        (item as? EndViewSectionUiState.RelatedContentsSection)?.data.orEmpty().filterIsInstance<RelatedContentsItem>()

    // This cast, like the one in getItemDescription, throws for anything but a
    // RelatedContentsItem.
    override fun getHomeContents(item: Any?): Contents = (item as RelatedContentsItem).contents

    override fun getItemDescription(item: Any?): String = (item as RelatedContentsItem).relationDescription
}
