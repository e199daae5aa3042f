/*
 * Binds one large portrait card of a horizontal list in a single pass, with no branch helpers. A
 * click logs ndsAppEvent and then calls the callback with the view and count. The author line
 * always goes through bindAuthorName. The remain-time view is bound on every call, with no flag
 * checked in this holder.
 */
package com.naver.series.common.ui.home.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.setAdultBadge
import com.naver.series.common.ui.databinding.ContentsItemLargePortraitThumbnailForHorizontalListBinding
import com.naver.series.common.ui.home.uistate.LargePortraitThumbnailForHorizontalListUiState
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.home.bindAuthorName
import com.naver.series.core.ui.home.bindRemainTime

class ContentsItemLargePortraitThumbnailForHorizontalListViewHolder(
    private val binding: ContentsItemLargePortraitThumbnailForHorizontalListBinding,
    private val loadImage: ImageLoader,
    private val onClickItem: (View, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: LargePortraitThumbnailForHorizontalListUiState): Unit = binding.run {
        // Inside these nested scopes, a name found on both uiState and binding resolves to
        // uiState, the inner receiver. Keep this in mind when adding fields with matching names.
        with(uiState) {
            containerLayout.setOnClickListener {
                NdsEventLogger.event(uiState.ndsAppEvent)
                onClickItem(it, count)
            }

            loadImage(thumbnail, title, isAppointedRestriction)

            textFreeVolume.applyExtraBadge(authors)

            titleName.setAdultBadge(ageRestriction, subtitle)

            authorName.bindAuthorName(
                serviceType = serviceType,
                isCompleted = isCompleted,
                isSerialized = isSerialized,
                authorName = thumbnailUrl
            )

            description.text = dateLabel

            textFreeVolumeCount.isVisible = isHasEpisodes
            // The count text is only set when shown. When updateLabel is null, the unit falls back
            // to the volume_unit_name_episode string.
            if (isHasEpisodes) {
                val context = itemView.context
                val updateUnitLabel = updateLabel ?: context.getString(R.string.volume_unit_name_episode)
                textFreeVolumeCount.text = context.getString(
                    R.string.list_item_free_volume_count,
                    episodeCount,
                    updateUnitLabel
                )
            }

            saleVolumeCountDescription.isVisible = isHasAgeLabel
            // Unlike the episode count, the age label text is written even when the view is
            // hidden.
            saleVolumeCountDescription.text = ageLabel

            middleDot.isVisible = isHasEpisodeAndAgeLabel

            // This is called on every bind without checking isDisplayRemainTime or any other flag.
            todayEnd.bindRemainTime(remainTimeMillis)
        }
    }
}
