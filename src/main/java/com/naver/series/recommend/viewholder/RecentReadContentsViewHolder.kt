/*
 * Binds one recent-read card from a RecentReadUiState.Contents. The card has two click areas. The
 * outer container logs NDS and Firebase events and then opens the end screen for the work. The
 * read-volume area logs its own events and hands landingVolumeInfo to the onClickRead callback
 * supplied by the adapter. The footer shows either the last-read time or the unread volume count,
 * depending on hasUnreadVolume.
 */
package com.naver.series.recommend.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.R
import com.naver.series.analytics.sendEventItemClick
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.ContentsItemRecommendRecentReadBinding
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.end.EndActivity
import com.naver.series.extension.startActivity
import com.naver.series.locker.recentread.ui.setCalculatedPreviousDate
import com.naver.series.recommend.setRecentReadItemTitle

class RecentReadContentsViewHolder(
    private val binding: ContentsItemRecommendRecentReadBinding,
    private val onClickRead: (landingVolumeInfo: RecentRead.LandingVolumeInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * position is the adapter position and is sent as the Firebase item index; both click
     * listeners are replaced on every bind, so a recycled holder captures only the current state
     * and position.
     */
    fun bind(uiState: RecentReadUiState.Contents, position: Int) {
        binding.containerRecentRead.setOnClickListener { view ->
            NdsEventLogger.event(uiState.ndsEventModel)
            val context = view.context
            FirebaseAnalytics.getInstance(context).sendEventItemClick("home_recent_contents", position) { params ->
                params.putString("contentsNo", uiState.contentsNo.toString())
            }

            val intent = EndActivity.createActivityIntent(context, uiState.contentsNo)
            intent.startActivity(context)
        }

        // The third argument is true only for an appointed age restriction; self and no
        // restriction both pass false.
        binding.thumbnail.setThumbnail(uiState.squareThumbnailUrl, ThumbnailType.SMALL, uiState.ageRestrictionType is AgeRestrictionType.AppointedRestriction, false)
        binding.propertyBadge.setThumbnailBadgeList(uiState.propertyBadgeList)
        binding.rightBottomBadge.setThumbnailBadgeList(uiState.rightBottomBadgeList)
        // Only an UP state badge is shown next to the title; every other state is shown as NONE.
        binding.textTitle.setItemBadgeText(
            uiState.title,
            uiState.ageRestrictionType,
            if (uiState.isUpdated) StateBadge.UP else StateBadge.NONE
        )

        // These two flags are complementary, so exactly one of the read time and the unread-volume
        // group is visible.
        binding.readTime.isVisible = !uiState.hasUnreadVolume
        binding.groupUnreadVolumeInfo.isVisible = uiState.hasUnreadVolume
        if (uiState.hasUnreadVolume.not()) {
            binding.readTime.setCalculatedPreviousDate(uiState.viewDate)
        } else {
            // A count of 10 or more uses a fixed string without the number; for example 12 shows
            // that string, while 3 is formatted into the other string.
            if (uiState.unreadVolumeCount >= 10) {
                binding.unreadVolumeCount.setText(R.string.unread_volume_count_greater_than_or_equal_to_10)
            } else {
                binding.unreadVolumeCount.text = itemView.context.getString(R.string.unread_volume_count_less_than_10, uiState.unreadVolumeCount)
            }
        }

        // Unlike the outer container, this area does not start an activity itself; it leaves the
        // landing action to onClickRead.
        binding.containerReadVolume.setOnClickListener {
            FirebaseAnalytics.getInstance(it.context).sendEventItemClick("recent_volume", position) { params ->
                params.putString("contentsNo", uiState.contentsNo.toString())
                params.putString("volumeNo", uiState.landingVolumeInfo.volumeNo.toString())
            }
            NdsEventLogger.eventOnCurrentScreen("recentView")
            onClickRead(uiState.landingVolumeInfo)
        }
        binding.lastReadDescription.setRecentReadItemTitle(uiState)
        binding.volumeName.text = uiState.landingVolumeInfo.displayVolumeName
    }

}
