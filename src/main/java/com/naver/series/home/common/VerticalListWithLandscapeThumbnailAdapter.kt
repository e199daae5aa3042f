/*
 * Shows a list of Contents as landscape-thumbnail rows, with ContentsDiffCallback computing the
 * changes between submitted lists. Each bind wraps the item in
 * LandscapeThumbnailForVerticalListParams, with the synopsis flag and a new NdsEventModel built
 * from eventCategory and the item's contentsNo. Image loading is left to the loadImage function
 * that each view holder receives.
 */
package com.naver.series.home.common

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import com.naver.series.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.android.layoutInflater

internal class VerticalListWithLandscapeThumbnailAdapter(
    private val eventCategory: String,
    private val displaySynopsis: Boolean = false,
    private val loadImage: (ImageView, url: String, withFade: Boolean) -> Unit
) : ListAdapter<Contents, ContentsItemLandscapeThumbnailForVerticalListViewHolder>(
    ContentsDiffCallback()
) {

    override fun onBindViewHolder(holder: ContentsItemLandscapeThumbnailForVerticalListViewHolder, position: Int) {
        val item = getItem(position)
        // A null item skips binding, so the holder keeps whatever it was showing before.
        item?.let {
            holder.bind(
                LandscapeThumbnailForVerticalListParams(
                    contents = item,
                    displaySynopsis = displaySynopsis,
                    ndsAppEvent = NdsEventModel(null, eventCategory, "", item.contentsNo)
                )
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsItemLandscapeThumbnailForVerticalListViewHolder {
        val binding = ContentsItemLandscapeThumbnailForVerticalListBinding.inflate(
            parent.context.layoutInflater, parent, false
        )
        return ContentsItemLandscapeThumbnailForVerticalListViewHolder(binding, loadImage)
    }
}
