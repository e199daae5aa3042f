/*
 * Shows a horizontal list of contents as large portrait thumbnails. Items are diffed with
 * ContentsDiffCallback, each row's view holder gets the image-loading function, and every bound
 * item shares one event model built from the click code.
 */
package com.naver.series.home.novel.common

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import com.naver.series.databinding.ContentsItemLargePortraitThumbnailForHorizontalListBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.common.ContentsItemLargePortraitThumbnailForHorizontalListViewHolder
import com.naver.series.home.common.LargePortraitThumbnailForHorizontalListUiState

class HorizontalListWithLargePortraitThumbnailAdapter(
    clickCode: String,
    private val loadImage: (ImageView, url: String, blur: Boolean) -> Unit
) : ListAdapter<Contents, ContentsItemLargePortraitThumbnailForHorizontalListViewHolder>(
    ContentsDiffCallback()
) {

    /**
     * Built once and passed with every item, so all rows report the same click code.
     */
    private val ndsEventModel = NdsEventModel(null, clickCode)

    /**
     * Compares by list equality, so a new list with equal elements in the same order returns false
     * and a pointless submit can be skipped.
     */
    fun canSubmitList(contentsList: List<Contents>): Boolean {
        return contentsList != currentList
    }

    override fun onBindViewHolder(holder: ContentsItemLargePortraitThumbnailForHorizontalListViewHolder, position: Int) {
        // Skips binding when there is no item at the position.
        val item = getItem(position) ?: return
        holder.bind(LargePortraitThumbnailForHorizontalListUiState(item, ndsEventModel))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemLargePortraitThumbnailForHorizontalListViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ContentsItemLargePortraitThumbnailForHorizontalListBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ContentsItemLargePortraitThumbnailForHorizontalListViewHolder(binding, loadImage)
    }

}
