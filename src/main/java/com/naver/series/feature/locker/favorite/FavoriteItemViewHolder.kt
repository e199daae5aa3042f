/*
 * Fills one favorites row from a FavoriteContents: the thumbnail with adult-restriction handling,
 * the badges, the text fields, the free-volume count, the author and termination labels, and the
 * click handlers. The owner supplies the alarm and row handlers, and every bind sets them again so
 * they capture the current item. Each separator dot is shown only when labels are visible on both
 * sides of it.
 */
package com.naver.series.feature.locker.favorite

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.domain.model.locker.FavoriteContents
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.ContentsItemLockerFavoriteBinding

class FavoriteItemViewHolder(
    private val dataBinding: ContentsItemLockerFavoriteBinding,
    private val alarmToggleAction: (FavoriteContents, ContentsItemLockerFavoriteBinding) -> Unit,
    private val onClickItem: (FavoriteContents) -> Unit
) : RecyclerView.ViewHolder(dataBinding.root) {
    fun bind(data: FavoriteContents, agreeAdultAppointed: Boolean) {
        dataBinding.thumbnail.setThumbnail(
            data.thumbnailUrl,
            defaultThumbnailType = ThumbnailType.SMALL,
            isAppointedRestrictionContents = data.isAppointedRestriction,
            agreeAdultAppointed = agreeAdultAppointed
        )
        dataBinding.propertyBadge.applyThumbnailBadge(data.propertyBadgeList)
        dataBinding.textExtraBadge.applyExtraBadge(data.extraBadgeList)
        dataBinding.rightBottomBadge.apply {
            applyThumbnailBadge(data.rightBottomBadgeList)
            // Shown only for contents that have coupons but no episodes; every other combination
            // hides it.
            visibility = if (!data.hasEpisodes() && data.hasCoupons()) View.VISIBLE else View.GONE
        }

        // The restriction badge is chosen from the appointed and self restriction flags, and the
        // state badge comes from the resource that matches stateBadge.
        dataBinding.textviewTitle.setBadgeResources(
            data.synopsis,
            null,
            null,
            selectBadgeResId(data.isAppointedRestriction, data.isSelfRestriction),
            StateBadgeResource.fromBadge(data.stateBadge).badgeResId
        )
        dataBinding.authorText.text = data.title

        // Left empty when the count is zero. Otherwise the count and unit are formatted together,
        // using the episode unit string when volumeUnitName is null; for example, a count of 3
        // with no unit fills list_item_free_volume_count with 3 and the default name.
        dataBinding.freeVolumeCountText.text =
            if (data.freeVolumeCount == 0) "" else {
                val defaultName = itemView.context.getString(
                    R.string.volume_unit_name_episode
                )
                itemView.context.getString(
                    R.string.list_item_free_volume_count,
                    data.freeVolumeCount,
                    data.volumeUnitName ?: defaultName
                )
            }

        // The first dot separates the free-count text from the author, so it needs both: a
        // non-null author and a nonzero count.
        dataBinding.middleDot.apply {
            visibility =
                if (data.authorName != null && data.freeVolumeCount != 0) View.VISIBLE else View.GONE
        }

        dataBinding.saveVolumeCountDescription.apply {
            text = data.authorName
            visibility = if (data.authorName != null) View.VISIBLE else View.GONE
        }

        // The second dot comes before the termination label, so it needs that label plus at least
        // one earlier part; with a null author, a count of 0 and isTermination set, only the label
        // is shown.
        dataBinding.middleDot2.apply {
            visibility =
                if ((data.authorName != null || data.freeVolumeCount != 0) && data.isTermination) View.VISIBLE else View.GONE
        }

        dataBinding.textTermination.apply {
            visibility =
                if (data.isTermination) View.VISIBLE else View.GONE
        }

        dataBinding.layoutAlarm.bindAlarmIcon(data.isPush)
        dataBinding.layoutAlarm.isClickable = true
        // The alarm handler receives this row's binding along with the item.
        dataBinding.layoutAlarm.setOnClickListener {
            alarmToggleAction(data, dataBinding)
        }

        dataBinding.root.setOnClickListener {
            onClickItem(data)
        }
    }
}
