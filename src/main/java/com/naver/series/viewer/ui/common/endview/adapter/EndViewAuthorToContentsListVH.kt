/*
 * Fills in the generic horizontal list holder for the author's other contents by answering its
 * hooks. These give the items to show, how to tell them apart for diffing, each item's subtitle,
 * the row's titles and the event model per item. Items are already ContentsVO, so the
 * home-contents hook returns them unchanged.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.EndViewHorizontalContentsListBinding
import com.naver.series.home.common.ConcatEventModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.viewer.model.EndViewItem

class EndViewAuthorToContentsListVH(
    binding: EndViewHorizontalContentsListBinding,
    itemClickHandler: ItemClickHandler
): EndViewHorizontalListVH<EndViewItem.AuthorOtherContents, ContentsVO>(binding, itemClickHandler) {

    override fun getDiffCallback(): DiffUtil.ItemCallback<ContentsVO> {
        return object : DiffUtil.ItemCallback<ContentsVO>() {
            /**
             * Items count as the same by contentsNo and as unchanged only when fully equal, so a
             * changed field on the same content is treated as an update rather than a new item.
             */
            override fun areContentsTheSame(oldItem: ContentsVO, newItem: ContentsVO): Boolean {
                return oldItem == newItem
            }
            override fun areItemsTheSame(oldItem: ContentsVO, newItem: ContentsVO): Boolean {
                return oldItem.contentsNo == newItem.contentsNo
            }
        }
    }

    override fun getList(item: EndViewItem.AuthorOtherContents): List<ContentsVO> {
        return item.data
    }

    override fun getItemDescription(item: ContentsVO): String {
        // Starts with the service type label. The middle-dot separator and the sales volume text
        // are appended only when that description is non-null; otherwise the label stands alone.
        return buildString {
            append(binding.root.context.getString(ServiceTypeUiState.toUiState(item.serviceType).stringResId))
            if(item.saleVolumeCountDescription != null) {
                append(binding.root.context.getString(R.string.middle_dot_margin))
                append(item.saleVolumeCountDescription)
            }
        }
    }

    override fun getPrefixTitle(item: EndViewItem.AuthorOtherContents): String {
        return item.title
    }

    override fun getTitle(item: EndViewItem.AuthorOtherContents): String {
        return binding.root.context.getString(R.string.viewer_end_view_author_to_contents_title_surfix)
    }

    override fun getConcatEventModel(item: ContentsVO): ConcatEventModel {
        // Every item gets the same event model, whichever content it is.
        return ConcatEventModel(
            NdsEventModel(null, "authorBanner")
        )
    }

    override fun getHomeContents(item: ContentsVO): ContentsVO = item
}
