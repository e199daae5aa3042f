/*
 * Binds one large portrait-thumbnail contents card of a horizontal RecyclerView list from a
 * LargePortraitThumbnailForHorizontalListUiState. Unlike the landscape row, it always shows the
 * synopsis and lets uiState flags drive the free count, sale description and middle dot. A click
 * logs the state's NDS event and opens ContentsHomeActivity for its contentsNo.
 */
package com.naver.series.home.common

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.setAuthorAndContentsType
import com.naver.series.common.databinding.setRemainDate
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.badge.setTitleAdultBadgeText
import com.naver.series.databinding.ContentsItemLargePortraitThumbnailForHorizontalListBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.startActivity

class ContentsItemLargePortraitThumbnailForHorizontalListViewHolder(
    private val binding: ContentsItemLargePortraitThumbnailForHorizontalListBinding,
    private val loadImage: (imageView: ImageView, url: String?, appointedRestriction: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The NDS event is logged before the contents home is opened for uiState.contentsNo.
         */
        private fun onContentsClick(uiState: LargePortraitThumbnailForHorizontalListUiState, view: View) {
            NdsEventLogger.event(uiState.ndsAppEvent)
            with(view.context) {
                Intent(view.context, ContentsHomeActivity::class.java).putExtra("contentsNo", uiState.contentsNo).startActivity(view.context)
            }
        }
    }

    fun bind(uiState: LargePortraitThumbnailForHorizontalListUiState) {
        // The listener is replaced on each bind, so a recycled card opens the contents of its
        // current uiState.
        binding.layoutContentsItem.setOnClickListener {
            onContentsClick(uiState, it)
        }

        loadImage(
            binding.thumbnail,
            uiState.thumbnail,
            uiState.isAppointedRestriction
        )

        binding.bottomBadge.setExtrabadges(uiState.extraBadgeList)

        binding.titleName.setTitleAdultBadgeText(uiState.ageRestrictionType, uiState.title)

        // The author text always goes through setAuthorAndContentsType using displayAuthorName.
        // Unlike the landscape row, there is no plain-name branch.
        binding.authorName.setAuthorAndContentsType(
            uiState.serviceType,
            uiState.isWebNovel,
            uiState.isWebtoon,
            uiState.displayAuthorName
        )

        binding.description.text = uiState.synopsis

        // The free volume text is written only when the view is visible. A null volumeUnitName
        // falls back to the episode unit.
        binding.textFreeVolumeCount.isVisible = uiState.isTextFreeVolumeCountVisible
        if (uiState.isTextFreeVolumeCountVisible) {
            val context = itemView.context
            val volumeUnitName = uiState.volumeUnitName
                ?: context.getString(R.string.volume_unit_name_episode)
            binding.textFreeVolumeCount.text = context.getString(
                R.string.list_item_free_volume_count,
                uiState.freeVolumeCount,
                volumeUnitName
            )
        }

        binding.saleVolumeCountDescription.isVisible = uiState.isSaleVolumeDescriptionVisible
        // The sale description text is assigned even when the view is hidden, unlike the free
        // count text above.
        binding.saleVolumeCountDescription.text = uiState.saleVolumeCountDescription

        binding.middleDot.isVisible = uiState.isMiddleDotVisible

        // todayEnd has no visibility flag here. It is updated from dailyFreeEndDate on every bind.
        binding.todayEnd.setRemainDate(uiState.dailyFreeEndDate)
    }
}
