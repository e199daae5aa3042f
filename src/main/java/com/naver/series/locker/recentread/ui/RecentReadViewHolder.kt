/*
 * Fills one recent-read list row from a RecentReadUiState.Contents: thumbnail and badges, title,
 * author, view date, the unread-volume label, and a button that lands on the next or the current
 * volume. bind calls three private helpers in turn, and each one writes into the shared binding.
 * The two constructor callbacks are attached to the whole row, which passes the content number,
 * and to the read container, which passes the landing volume info. When runningOffline is true,
 * the landing text, volume name and read container are hidden.
 */
package com.naver.series.locker.recentread.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.databinding.ContentsItemLockerRecentReadBinding
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.recommend.viewholder.RecentReadUiState

class RecentReadViewHolder(
    private val binding : ContentsItemLockerRecentReadBinding,
    private val onClickItem: (Int) -> Unit,
    private val onClickRead: (RecentRead.LandingVolumeInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are replaced on every call, so a recycled holder reports taps for the item it
     * currently shows rather than an earlier one.
     */
    fun bind(uiState: RecentReadUiState.Contents, runningOffline: Boolean) = with(binding) {
        root.setOnClickListener { onClickItem(uiState.contentsNo) }
        bindThumbnail(uiState)
        bindTextInfo(uiState)
        bindVolumeInfo(uiState, runningOffline)
    }

    private fun bindVolumeInfo(uiState: RecentReadUiState.Contents, runningOffline: Boolean) = with(binding) {
        val context = itemView.context
        // A null unit name falls back to the episode unit string, so the next-volume label always
        // has a unit to format in.
        val volumeUnitName = uiState.volumeUnitName ?: context.getString(R.string.volume_unit_name_episode)
        // Only NEXT_VOLUME gets the next label with the unit name, and every other landing type
        // shows the continue label.
        lastReadDescription.text = when (uiState.landingVolumeInfo.landingType) {
            LastReadLandingType.NEXT_VOLUME -> context.getString(R.string.last_read_next, volumeUnitName)
            else -> context.getString(R.string.last_read_contiune)
        }
        // Visibility is set in both branches because a recycled view may still be hidden from an
        // earlier offline bind.
        lastReadDescription.visibility = if (runningOffline) {
            View.GONE
        } else {
            View.VISIBLE
        }
        volumeName.text = uiState.landingVolumeInfo.displayVolumeName
        volumeName.visibility = if (runningOffline) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The listener is set even offline, but the container is GONE in that case, so it cannot
        // be tapped.
        containerReadVolume.setOnClickListener { onClickRead(uiState.landingVolumeInfo) }
        containerReadVolume.visibility = if (runningOffline) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun bindThumbnail(uiState: RecentReadUiState.Contents) = with(binding) {
        imageviewRecentReadItemThumbnail.loadImageWithSmall(uiState.thumbnailUrl)
        propertyBadge.setThumbnailBadgeList(uiState.propertyBadgeList)
        rightBottomBadge.setThumbnailBadgeList(uiState.rightBottomBadgeList)
    }

    private fun bindTextInfo(uiState: RecentReadUiState.Contents) = with(binding) {
        textviewRecentReadItemTitle.setItemBadgeText(uiState.title, uiState.ageRestrictionType, uiState.stateBadge)
        authorName.text = uiState.displayAuthor
        textviewRecentReadDate.setCalculatedPreviousDate(uiState.viewDate)
        // The count text below is still set when the group is hidden, so the label is ready if a
        // later bind shows it.
        groupUnreadVolumeInfo.visibility = if (uiState.hasUnreadVolume) View.VISIBLE else View.GONE
        // Counts of 10 or more use a fixed capped string, so 12 shows that string while 9 is
        // formatted into the other one.
        if (uiState.unreadVolumeCount >= 10) {
            unreadVolumeCount.setText(R.string.unread_volume_count_greater_than_or_equal_to_10)
        } else {
            unreadVolumeCount.text = itemView.context.getString(R.string.unread_volume_count_less_than_10, uiState.unreadVolumeCount)
        }
    }
}
