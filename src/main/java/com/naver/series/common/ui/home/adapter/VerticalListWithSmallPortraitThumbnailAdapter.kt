/*
 * Shows Contents as small portrait-thumbnail rows in a vertical list, and ListAdapter diffs
 * updates through ContentsDiffCallback. Every setting and callback comes from one params object.
 * Each bind wraps the item into a ContentsItem with the display flag, the current time and an
 * optional section model. A holder's impression reports come back as a position, which the adapter
 * turns into the genres of the item at that position.
 */
package com.naver.series.common.ui.home.adapter

import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.common.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.common.ui.home.parameter.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.common.ui.home.viewholder.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.getLayoutInflater

internal class VerticalListWithSmallPortraitThumbnailAdapter(
    private val params: VerticalListWithSmallPortraitThumbnailParams
) : ListAdapter<Contents, ContentsItemSmallPortraitThumbnailForVerticalListViewHolder>(ContentsDiffCallback()) {


    override fun onBindViewHolder(
        holder: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder,
        position: Int
    ) {
        // The state is rebuilt on each bind, so params.currentTime and
        // params.isDisplayTimeDealRemainDate apply as they are at bind time.
        val content = getItem(position) ?: return
        val state = SmallPortraitThumbnailForVerticalListParams.ContentsItem(
            item = content,
            isDisplayTimeDealRemainDate = params.isDisplayTimeDealRemainDate,
            sectionModel = params.ndsEventAction?.invoke(content),
            currentTime = params.currentTime
        )
        holder.bind(state)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemSmallPortraitThumbnailForVerticalListViewHolder {
        val binding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = binding,
            loadThumbnail = params.loadThumbnail,
            onItemClick = params.onClickItem,
            onItemImpression = {
                handleItemClick(it)
            }
        )
    }

    private fun handleItemClick(position: Int) {
        // The position is looked up in the adapter's current list, so the genres reported belong
        // to whichever item is at that position when the impression is handled.
        val contents = getItem(position) ?: return
        params.onImpression(contents.genres)
    }
}
