/*
 * Binds one portrait-thumbnail item of a horizontal list to its views and opens the contents
 * screen when the item is tapped. bind writes the ui state into the binding, and flags in the
 * state choose between alternative title and description renderings. The click listener captures
 * the state, so openContentsEnd receives the item bound at that moment. Image loading goes through
 * the loadImage function supplied by the owner, which receives the image view, the thumbnail
 * string and the appointed-restriction flag. Holders are reused, so each badge's visibility is set
 * on every bind.
 */
package com.naver.series.home.common

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setRemainDate
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.badge.setTitleAdultBadgeText
import com.naver.series.databinding.ContentsItemPortraitThumbnailForHorizontalListBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.extension.startActivity

class ContentsItemPortraitThumbnailForHorizontalListViewHolder(
    private val binding: ContentsItemPortraitThumbnailForHorizontalListBinding,
    private val loadImage: (ImageView, String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds the contents-home intent with contentsNo as an extra and starts it from the tapped
     * view's context, then logs eventCategory on the current screen only when it is non-null.
     */
    private fun openContentsEnd(uiState: PortraitThumbnailForHorizontalListUiState, view: View) {
        view.context.apply {
            Navigator().getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", uiState.contentsNo).startActivity(this)
        }
        uiState.eventCategory?.run {
            NdsEventLogger.eventOnCurrentScreen(this)
        }
    }

    fun bind(uiState: PortraitThumbnailForHorizontalListUiState) {
        // The listener is replaced on every bind, so a recycled holder opens the item it currently
        // shows rather than an earlier one.
        binding.layoutContentsItem.setOnClickListener { openContentsEnd(uiState, it) }

        loadImage(
            binding.thumbnailImageView,
            uiState.thumbnail,
            uiState.isAppointedRestriction
        )

        binding.bottomBadge.setExtrabadges(uiState.extraBadgeList)

        binding.titleTextView.maxLines = uiState.titleMaxLines
        // With displayTitleBadge the title gets both the age and state badges; otherwise only the
        // age-restriction badge is added to the title.
        if (uiState.displayTitleBadge) {
            binding.titleTextView.setItemBadgeText(
                uiState.title,
                uiState.ageRestrictionTypeV2,
                uiState.stateBadge
            )
        } else {
            binding.titleTextView.setTitleAdultBadgeText(
                uiState.ageRestrictionTypeV2,
                uiState.title
            )
        }

        // The description line shows either the time-deal end date or the author name, never both.
        if (uiState.displayRemainDate) {
            binding.descriptionTextView.setRemainDate(uiState.timeDealEndDate)
        } else {
            binding.descriptionTextView.setText(uiState.displayAuthorName)
        }

        // Visibility is set whether or not the badge is shown, so a reused holder does not keep
        // the previous item's badge visible.
        binding.rightBottomBadge.visibility =
            if (uiState.displayRightBottomBadge) View.VISIBLE else View.GONE
        if (uiState.displayRightBottomBadge) {
            binding.rightBottomBadge.setThumbnailBadgeList(uiState.rightBottomBadgeList)
        }

        // GONE hides the badge, while VISIBLE and ONLY_TIMEDEAL show it. VISIBLE fills it from
        // propertyBadgeList and ONLY_TIMEDEAL shows a fixed time-deal drawable. GONE leaves the
        // image as it was, because it is hidden anyway.
        binding.propertyBadge.isGone = !uiState.displayPropertyBadge.isVisible
        when (uiState.displayPropertyBadge) {
            DisplayPropertyBadge.VISIBLE -> {
                binding.propertyBadge.setThumbnailBadgeList(uiState.propertyBadgeList)
            }
            DisplayPropertyBadge.ONLY_TIMEDEAL -> {
                binding.propertyBadge.setImageResource(R.drawable.ic_thumb_property_timedeal)
            }
            else -> {
            }
        }
    }
}
