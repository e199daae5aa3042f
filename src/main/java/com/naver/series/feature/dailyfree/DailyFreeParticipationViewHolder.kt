/*
 * Binds one participation entry to its row: thumbnail, exclusive badge, property badges, a title
 * with age and state badges, author, start date and free period. A click reports the holder's
 * adapter position rather than the item, and the adapter does the lookup.
 */
package com.naver.series.feature.dailyfree

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.feature.dailyfree.databinding.ContentsItemDailyFreeParticipationBinding

class DailyFreeParticipationViewHolder(
    private val binding: ContentsItemDailyFreeParticipationBinding,
    onClickItem: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // No callback fires when the position lookup returns null.
            getBindingAdapterPositionOrNull()?.let(onClickItem)
        }
    }

    fun bind(model: DailyFreeParticipationItemResponse) {
        binding.imageviewTitleThumbnail.loadImageWithDefault(model.titleThumbnailUrl)
        // GONE is used rather than INVISIBLE, so a hidden exclusive badge takes up no space in the
        // row.
        binding.badgeExclusive.visibility = if (model.exclusive) View.VISIBLE else View.GONE
        binding.propertyBadge.applyThumbnailBadge(model.propertyBadgeList)
        // The title gets two badge resources. One is chosen from the age-restriction type
        // (appointed or self restriction), and the other is mapped from the item's state badge.
        binding.textviewTitle.setBadgeResources(
            badgeText = model.title,
            badgeResIds = *arrayOf(
                selectBadgeResId(
                    isAppointedRestriction = model.ageRestrictionTypeV2.isAppointedRestriction(),
                    isSelfRestriction = model.ageRestrictionTypeV2.isSelfRestriction(),
                ),
                StateBadgeResource.fromBadge(model.stateBadge).badgeResId,
            ),
        )

        binding.authorName.text = model.displayAuthorName
        // The participation date is formatted by formatDay and placed into the start-date string;
        // the period value is placed into its own string as given.
        binding.textviewStartDate.text = itemView.context.getString(R.string.start_date, model.dailyFreeParticipationDate.formatDay())
        binding.textviewDailyFreePeriod.text = itemView.context.getString(R.string.daily_free_period, model.dailyFreeParticipationPeriod)
    }
}
