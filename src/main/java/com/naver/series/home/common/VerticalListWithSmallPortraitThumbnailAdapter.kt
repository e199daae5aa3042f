/*
 * Shows a list of Contents in a RecyclerView as small portrait thumbnail rows. ListAdapter diffs
 * each submitted list with ContentsDiffCallback. Every view holder gets the same thumbnail loader
 * and click handler from params when it is created. At bind time each item is wrapped together
 * with the display flag, an optional event value and currentTime, all taken from params.
 */
package com.naver.series.home.common

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.core.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.core.ui.home.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.core.ui.home.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.getLayoutInflater

class VerticalListWithSmallPortraitThumbnailAdapter(
    private val params: VerticalListWithSmallPortraitThumbnailParams
) : ListAdapter<Contents, ContentsItemSmallPortraitThumbnailForVerticalListViewHolder>(ContentsDiffCallback()) {
    /**
     * The binding is inflated with attachToRoot false, since the RecyclerView attaches the row
     * itself; the loader and click lambdas are shared by every holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemSmallPortraitThumbnailForVerticalListViewHolder {
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
                parent.context.getLayoutInflater(), parent, false
            ),
            loadImage = params.loadThumbnail,
            onClickItem = params.onClickItem
        )
    }

    override fun onBindViewHolder(holder: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder, position: Int) {
        // Nothing is bound if getItem yields null.
        getItem(position)?.let {
            // The wrapper is rebuilt on every bind, so the params values are read fresh each time.
            holder.bind(
                SmallPortraitThumbnailForVerticalListParams.ContentsItem(
                    it,
                    params.displayTimeDealRemainDate,
                    ndsAppEvent = params.ndsEventAction?.invoke(it),
                    currentTime = params.currentTime
                )
            )
        }
    }
}
