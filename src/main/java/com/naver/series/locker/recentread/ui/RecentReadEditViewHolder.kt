/*
 * Fills one edit-mode recent-read row from a RecentReadUiState.Contents and sends taps on the
 * whole row to the adapter's callback.
 */
package com.naver.series.locker.recentread.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.databinding.ContentsItemLockerRecentReadEditBinding
import com.naver.series.recommend.viewholder.RecentReadUiState

class RecentReadEditViewHolder(
    private val binding: ContentsItemLockerRecentReadEditBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiState: RecentReadUiState.Contents,
        isChecked: Boolean,
        onClickItem: () -> Unit
    ) {
        with(binding) {
            // The listener is replaced on every bind, so a recycled row never fires the previous
            // item's callback.
            root.setOnClickListener {
                onClickItem.invoke()
            }
            checkboxRecentReadEditSelectItem.isChecked = isChecked
            imageviewRecentReadItemThumbnail.loadImageWithSmall(uiState.thumbnailUrl)
            textviewRecentReadItemTitle.setItemBadgeText(uiState.title, uiState.ageRestrictionType, uiState.stateBadge)
            authorName.text = uiState.displayAuthor
            // Calls the binding adapter function directly, so a null or 0 viewDate blanks the
            // text.
            setCalculatedPreviousDate(textviewRecentReadDate, uiState.viewDate)
            groupUnreadVolumeInfo.visibility = if (uiState.hasUnreadVolume) View.VISIBLE else View.GONE
            // Counts of 10 or more show a fixed label. For example, 12 shows that label, while 7
            // is formatted into the other string.
            if (uiState.unreadVolumeCount >= 10) {
                unreadVolumeCount.setText(R.string.unread_volume_count_greater_than_or_equal_to_10)
            } else {
                unreadVolumeCount.text = itemView.context.getString(R.string.unread_volume_count_less_than_10, uiState.unreadVolumeCount)
            }
        }
    }
}
