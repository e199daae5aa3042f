/*
 * Binds one favorites row in edit mode: the check state, a thumbnail that respects the
 * adult-restriction consent flag, badged synopsis text, the title, a free-volume line, the author
 * name, and two separator dots whose visibility depends on which of author, free count and
 * termination are present. FavoriteEditPagingDataAdapter creates these holders and calls bind for
 * each loaded position.
 */
package com.naver.series.feature.locker.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.ContentsItemLockerFavoriteEditBinding

class FavoriteEditItemViewHolder(
    val binding: ContentsItemLockerFavoriteEditBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(favoriteItem: FavoriteItem, agreeAdultAppointed: Boolean) {
        // When data is null the method returns before touching any view, so a recycled holder
        // keeps whatever the previous row set.
        val data = favoriteItem.data ?: return

        binding.checkBox.isChecked = favoriteItem.isChecked

        binding.thumbnail.setThumbnail(
            thumbnailUrl = data.thumbnailUrl,
            defaultThumbnailType = ThumbnailType.SMALL,
            isAppointedRestrictionContents = data.isAppointedRestriction,
            agreeAdultAppointed = agreeAdultAppointed
        )

        binding.textviewTitle.setBadgeResources(
            favoriteItem.data?.synopsis,
            null,
            null,
            getAdultBadgeResId(data.ageRestriction),
            StateBadgeResource.fromBadge(data.stateBadge).badgeResId,
        )
        binding.authorText.text = data.title
        binding.freeVolumeCountText.apply {
            // A zero count clears the text; otherwise, for example, a count of 3 with a null
            // volumeUnitName is formatted with the episode unit string.
            text = if (data.freeVolumeCount == 0) {
                ""
            } else {
                itemView.context.getString(
                    R.string.list_item_free_volume_count, data.freeVolumeCount,
                    data.volumeUnitName ?: itemView.context.getString(R.string.volume_unit_name_episode)
                )
            }
        }
        // The first dot is visible only when an author name exists and the free count is nonzero.
        binding.middleDot.visibility = if ((data.authorName == null) || data.freeVolumeCount == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.saveVolumeCountDescription.apply {
            text = data.authorName
            visibility = if (data.authorName == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // The second dot is visible only for terminated items that have an author name or a
        // nonzero free count; a terminated item with no author and a count of 0 hides it.
        binding.middleDot2.visibility = if (((data.authorName == null) && (data.freeVolumeCount == 0)) || !data.isTermination) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.textTermination.visibility = if (data.isTermination) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
