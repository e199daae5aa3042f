/*
 * Shows Contents as landscape-thumbnail rows in a vertical list, and ListAdapter diffs each update
 * through ContentsDiffCallback. Each bind wraps the item, together with the adapter's sectionId,
 * showLabel and pageName, into a LandscapeThumbnailForVerticalListUiState for the holder. The
 * click and event callbacks are given to each view holder only once, when it is created.
 */
package com.naver.series.common.ui.home.adapter

import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.common.ui.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.uistate.LandscapeThumbnailForVerticalListUiState
import com.naver.series.common.ui.home.viewholder.ContentsItemLandscapeThumbnailForVerticalListViewHolder
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.getLayoutInflater

internal class VerticalListWithLandscapeThumbnailAdapter protected constructor(
) : ListAdapter<Contents, ContentsItemLandscapeThumbnailForVerticalListViewHolder>(
    ContentsDiffCallback()
) {
    /**
     * sectionId, pageName and showLabel are read on every bind, so a change to them appears only
     * in rows bound after it.
     */
    private var sectionId = 0L
    private var pageName = ""
    private var showLabel = false
    /**
     * These values are passed into each new holder, so holders created earlier keep whatever was
     * stored here at that time.
     */
    private var onClick: ((Any, Int, NDSSectionType) -> Unit?)? = null
    private var onEvent: ((Int, NDSSection, NDSSectionType, String) -> Unit?)? = null

    override fun onBindViewHolder(holder: ContentsItemLandscapeThumbnailForVerticalListViewHolder, position: Int) {
        val content = getItem(position) ?: return
        // The event model has no section type and takes its total count from the item being bound,
        // so that count differs from row to row.
        val state = LandscapeThumbnailForVerticalListUiState(
            content = content,
            sectionId = sectionId,
            showLabel = showLabel,
            ndsEvent = NdsEventModel(
                sectionType = null,
                pageName = pageName,
                actionName = "",
                totalCount = content.totalCount
            )
        )
        holder.bind(state)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemLandscapeThumbnailForVerticalListViewHolder {
        val binding = ContentsItemLandscapeThumbnailForVerticalListBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return ContentsItemLandscapeThumbnailForVerticalListViewHolder(binding, onClick, onEvent)
    }

}
