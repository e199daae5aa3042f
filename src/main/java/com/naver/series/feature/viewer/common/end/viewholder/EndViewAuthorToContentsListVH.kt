/*
 * Fills the shared horizontal list view holder with the author's-other-contents section by
 * answering, through overrides taking untyped arguments, for its title, subtitle, items and item
 * text. A click is passed on only when the clicked value is a Contents. Impression logs are
 * narrowed to their IntegrationLog entries, and a value that is not a list becomes an empty list.
 */
package com.naver.series.feature.viewer.common.end.viewholder

import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.feature.viewer.common.end.model.EndViewAuthorToContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

/**
 * Horizontal row of the author's other contents on the viewer end page: the author name as title
 * prefix, a fixed suffix, and one item per contents.
 */
class EndViewAuthorToContentsListVH(
    binding: EndViewHorizontalContentsListBinding,
    viewHolderParams: EndViewAuthorToContentsListVHParams,
) : EndViewHorizontalListVH<EndViewSectionUiState.AuthorsOtherContentsSection, Contents>(
    binding = binding,
    agreeAdultAppointed = viewHolderParams.agreeAdultAppointed,
    onClickItem = { item -> (item as? Contents)?.let(viewHolderParams.onClickItem) },
    onImpressionItem = { logs -> viewHolderParams.onImpressionItem((logs as? List<*>).orEmpty().filterIsInstance<IntegrationLog>()) },
) {

    fun bind(item: EndViewSectionUiState.AuthorsOtherContentsSection) = bindItem(item)

    // Null when the argument is not this section type.
    override fun getTitle(item: Any?): String? = (item as? EndViewSectionUiState.AuthorsOtherContentsSection)?.title

    override fun getSubtitle(item: Any?): String =
        binding.root.context.getString(R.string.viewer_end_view_author_to_contents_title_surfix)

    // Entries that are not Contents are dropped, and a null section or null data gives an empty
    // list.
    override fun getItems(item: Any?): List<*> =
        (item as? EndViewSectionUiState.AuthorsOtherContentsSection)?.data.orEmpty().filterIsInstance<Contents>()

    // Throws ClassCastException for anything but a Contents.
    override fun getHomeContents(item: Any?): Contents = item as Contents

    /**
     * The service type label, then the sale volume count after a middle dot when there is one.
     */
    override fun getItemDescription(item: Any?): String {
        val contents = item as Contents
        return buildString {
            // The service type's enum name is mapped to a UI state, whose string resource gives
            // the label.
            append(binding.root.context.getString(ServiceTypeUiState.toUiState(contents.serviceType.name).stringResId))
            // With a count, the text is the label, then the middle_dot_margin string, then the
            // count; without one, only the label.
            if (contents.saleVolumeCountDescription != null) {
                append(binding.root.context.getString(R.string.middle_dot_margin))
                append(contents.saleVolumeCountDescription)
            }
        }
    }
}
