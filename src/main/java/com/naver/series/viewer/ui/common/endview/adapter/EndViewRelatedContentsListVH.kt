/*
 * Supplies the related-contents row of the viewer end view to the shared horizontal list holder.
 * It takes the item list from an EndViewItem.RelatedContents, maps each entry to its ContentsVO
 * and relation description, and tells the list how to diff entries.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.R
import com.naver.series.analytics.AdjustEventModelHelper
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ConcatEventModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.domain.model.viewer.end.RelatedContentsItem

class EndViewRelatedContentsListVH(
    binding: EndViewHorizontalContentsListBinding,
    private val viewerServiceType: ServiceType,
    private val isLastVolume: Boolean,
    private val itemClickHandler: ItemClickHandler
) :
    EndViewHorizontalListVH<EndViewItem.RelatedContents, RelatedContentsItem>(binding, itemClickHandler) {

    override val diffCallback: DiffUtil.ItemCallback<RelatedContentsItem>
        get() = object : DiffUtil.ItemCallback<RelatedContentsItem>() {
            override fun areItemsTheSame(
                oldItem: RelatedContentsItem,
                newItem: RelatedContentsItem
            ): Boolean {
                // Identity is the contents number alone, so an entry whose other fields changed
                // counts as the same row and is rebound in place rather than removed and
                // reinserted.
                return oldItem.contents.contentsNo == newItem.contents.contentsNo
            }

            override fun areContentsTheSame(
                oldItem: RelatedContentsItem,
                newItem: RelatedContentsItem
            ): Boolean {
                // Any difference reported by equals, such as a new relation description, makes
                // DiffUtil rebind that row.
                return oldItem == newItem
            }
        }

    override fun getTitle(item: EndViewItem.RelatedContents): String = binding.root.context.getString(
        R.string.viewer_end_view_related_contents_title)

    /**
     * The item argument is not read, so every entry in one holder gets the same click event, built
     * only from the viewer's service type and whether this is the last volume.
     */
    override fun getConcatEventModel(item: RelatedContentsItem): ConcatEventModel =
        ConcatEventModel(adEventModel = AdjustEventModelHelper.createViewerEndSimilarClickEvent(
            viewerServiceType, isLastVolume
        ))

    override fun getList(item: EndViewItem.RelatedContents): List<RelatedContentsItem> = item.data

    override fun getHomeContents(item: RelatedContentsItem): ContentsVO = item.contents

    override fun getItemDescription(item: RelatedContentsItem): String =
        item.relationDescription
}
