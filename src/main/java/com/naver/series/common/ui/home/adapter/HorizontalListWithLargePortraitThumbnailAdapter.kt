package com.naver.series.common.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.ContentsItemLargePortraitThumbnailForHorizontalListBinding
import com.naver.series.common.ui.home.uistate.LargePortraitThumbnailForHorizontalListUiState
import com.naver.series.common.ui.home.viewholder.ContentsItemLargePortraitThumbnailForHorizontalListViewHolder
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.getLayoutInflater

/**
 * Shows a fixed list of contents as large portrait thumbnails in a horizontal list. Each bind
 * wraps the contents at that position into a UI state, together with the adapter-wide section id,
 * adult-badge flag and event model. The holder then renders that state. Both callbacks are handed
 * to every holder when it is created. The nested DiffCallback compares two contents lists by
 * equality for identity and by totalCount for contents.
 */
internal class HorizontalListWithLargePortraitThumbnailAdapter(
    private var contentsList: List<Contents>,
    private var sectionId: Long,
    private var showAdultBadge: Boolean,
    private var eventModel: NdsEventModel,
    private var onItemClick: (position: Int, thumbnailX: Int, view: View) -> Unit,
    private var onItemSelected: (position: Int, view: View) -> Unit,
) : RecyclerView.Adapter<ContentsItemLargePortraitThumbnailForHorizontalListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ContentsItemLargePortraitThumbnailForHorizontalListViewHolder {
        // The third argument, false, leaves attaching the row to the RecyclerView.
        val binding = ContentsItemLargePortraitThumbnailForHorizontalListBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )
        return ContentsItemLargePortraitThumbnailForHorizontalListViewHolder(
            binding,
            onItemClick,
            onItemSelected
        )
    }

    override fun onBindViewHolder(
        holder: ContentsItemLargePortraitThumbnailForHorizontalListViewHolder,
        position: Int
    ) {
        // An out-of-range position skips binding, so the holder keeps whatever it showed before.
        val contents = contentsList.getOrNull(position) ?: return
        holder.bind(
            uiState = LargePortraitThumbnailForHorizontalListUiState(
                contents = contents,
                sectionId = sectionId,
                showAdultBadge = showAdultBadge,
                eventModel = eventModel
            )
        )
    }

    override fun getItemCount(): Int = contentsList.size

    internal class DiffCallback(
        private var oldList: List<Contents>,
        private var newList: List<Contents>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * getOrNull makes two out-of-range positions compare equal, because both sides are null.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)

        /**
         * Only totalCount is compared, so other field changes on an equal item are not reported as
         * content changes.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.getOrNull(oldItemPosition)?.totalCount == newList.getOrNull(newItemPosition)?.totalCount
    }
}
