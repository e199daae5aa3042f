/*
 * Binds one gift-box list row: the thumbnail, badges, title, the genre/title line, the ticket
 * type, the issue count and a Compose receive button. It then joins all of that into one content
 * description on the row root and hides the child views from accessibility, so the row is read as
 * a single unit. Click and impression listeners are set once in init and report the adapter
 * position when the event happens. bind sets every bound view on each call. The private helpers
 * turn badge and age-restriction values into strings or null, and nulls and blanks are dropped
 * when the text is joined.
 */
package com.naver.series.feature.freebox.viewholder

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.applyExtraBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.component.GiftBoxReceiveButton
import com.naver.series.feature.freebox.databinding.GiftboxItemBinding

class GiftBoxContentsViewHolder(
    private val binding: GiftboxItemBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val loadThumbnail: (RoundImageView, String?, Boolean) -> Unit,
    onClickContents: (View, Int) -> Unit,
    private val onImpressionContents: (Int) -> Unit,
    private val onClickReceiveGiftBox: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are registered once per holder, not on each bind, so they look up the position at
     * event time instead of capturing an item.
     */
    init {
        binding.root.setThrottledClickListener(lifecycleScope) {
            onClickContents(it, bindingAdapterPosition)
        }

        ImpressionTracker(binding.root) {
            // The safe call skips the callback whenever the position lookup yields null.
            bindingAdapterPositionOrNull?.let { onImpressionContents(it) }
        }
    }

    fun bind(item: GiftBoxContents) {
        val context = binding.root.context

        loadThumbnail(
            binding.giftboxThumbnail,
            item.thumbnailUrl,
            item.isAppointedRestriction
        )

        binding.propertyBadge.applyThumbnailBadge(item.contentsCreators?.filterIsInstance<PropertyBadge>())

        binding.freeVolumeBadge.freeVolumeText.applyExtraBadge(item.contentsTags?.filterIsInstance<ExtraBadge>())

        binding.textviewGiftboxTitle.setBadgeResources(
            item.coverUrl,
            null,
            null,
            getAdultBadgeResId(item.ageRestriction),
            StateBadgeResource.fromBadge(item.stateBadge).badgeResId
        )

        // Builds subtitle, separator, title; for example, subtitle "Fantasy" and title "Kim" give
        // "Fantasy", the middle_dot_margin string, then "Kim". A null subtitle leaves only the
        // title.
        binding.giftboxGenreAndAuthor.text = StringBuilder().apply {
            item.contentsSubtitle?.let { subTitle ->
                append(subTitle)
                append(context.getString(R.string.middle_dot_margin))
            }
            append(item.contentsTitle)
        }.toString()

        // In the spoken description a blank subtitle is treated like null, so no genre phrase is
        // produced for it.
        val genreName = item.contentsSubtitle.takeIf { !it.isNullOrBlank() }
        // The genre and the title each add a labelled phrase only when not blank. If both are
        // missing the result is null rather than an empty string, so it drops out of the row
        // description below.
        val authorGenreContentDescription = listOfNotNull(
            genreName?.let { context.getString(R.string.tile_genre_content_description, it) },
            item.contentsTitle.takeIf { it.isNotBlank() }?.let { context.getString(R.string.ranking_author_name_content_description, it) }
        ).takeIf { it.isNotEmpty() }?.joinToString(", ")

        binding.giftboxGenreAndAuthor.contentDescription = authorGenreContentDescription

        // Any use type other than LEND, null included, is shown as an owned ticket.
        val ticketTypeStringId = if (item.useType == UseType.LEND) {
            R.string.rental_ticket
        } else {
            R.string.own_ticket
        }

        val ticketTypeText = context.getString(ticketTypeStringId)
        binding.giftboxDescription.text = ticketTypeText

        binding.giftboxReceiveCount.text = item.issueCount.toString()

        // setContent replaces the Compose content on every bind, and the click lambda reads the
        // position only when tapped.
        binding.composeViewGiftboxReceive.setContent {
            SeriesTheme {
                GiftBoxReceiveButton(
                    enabled = item.issued,
                    onClick = { onClickReceiveGiftBox(bindingAdapterPosition) }
                )
            }
        }

        // The list order sets the spoken order: cover, age restriction, state badge, property
        // badge, extra badge, genre/title, then the ticket summary. With the rental text and
        // issueCount 3, the summary is the rental text, a space, "3", then the number_of_tickets
        // suffix.
        binding.root.contentDescription = listOf(
            item.coverUrl,
            getAgeRestrictionDescription(context, item.ageRestriction),
            getStateBadgeDescription(context, item.stateBadge),
            getPropertyBadgeDescription(context, item.contentsCreators?.filterIsInstance<PropertyBadge>()),
            getExtraBadgeDescription(item.contentsTags?.filterIsInstance<ExtraBadge>()),
            authorGenreContentDescription,
            buildString {
                append(ticketTypeText)
                append(" ")
                append(item.issueCount)
                append(context.getString(R.string.number_of_tickets))
            }
        ).filterNotNull().filterNot {
            it.isBlank()
        }.joinToString(", ")

        // The children are excluded so accessibility services read only the root's combined
        // description set above.
        listOf(
            binding.giftboxThumbnail,
            binding.propertyBadge,
            binding.freeVolumeBadge.root,
            binding.textviewGiftboxTitle,
            binding.giftboxGenreAndAuthor,
            binding.giftboxDescription,
            binding.giftboxReceiveCount
        ).forEach {
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun getPropertyBadgeDescription(context: Context, propertyBadge: List<PropertyBadge?>?): String? {
        // Only the first non-null badge in the list is described. FREESERIAL, NONE, and an empty
        // or null list give no text.
        return when (propertyBadge?.firstOrNull { it != null }) {
            PropertyBadge.HOURLY_FREE -> context.getString(R.string.thumbnail_badge_hourly_free_content_description)
            PropertyBadge.OTTOCOU -> context.getString(R.string.thumbnail_badge_daily_free_content_description)
            PropertyBadge.TIMEDEAL -> context.getString(R.string.thumbnail_badge_time_deal_content_description)
            PropertyBadge.ADVERTISEMENT_REWARD -> context.getString(R.string.thumbnail_badge_advertisement_reward_content_description)
            PropertyBadge.FREESERIAL, PropertyBadge.NONE, null -> null
        }
    }

    private fun getStateBadgeDescription(context: Context, stateBadge: StateBadge?): String? {
        // This goes through the same StateBadgeResource mapping as the title icon in bind, so the
        // icon and the spoken text match.
        return when (StateBadgeResource.fromBadge(stateBadge)) {
            StateBadgeResource.NEW -> context.getString(R.string.contents_title_badge_new_content_description)
            StateBadgeResource.UP -> context.getString(R.string.contents_title_badge_up_content_description)
            StateBadgeResource.IN -> context.getString(R.string.contents_title_badge_in_content_description)
            StateBadgeResource.NONE -> null
        }
    }

    private fun getExtraBadgeDescription(extraBadges: List<ExtraBadge?>?): String? {
        // Takes the first badge that has a dataType and ignores later ones. Only the three bundle
        // and free-volume types return their data.description, and a blank description becomes
        // null. Any other type gives null.
        return extraBadges?.firstOrNull { it?.dataType != null }?.let { extraBadge ->
            when (extraBadge.dataType) {
                ExtraBadgeType.BUNDLE_BARGAIN, ExtraBadgeType.BUNDLE_ALL_VOLUME_BOUND, ExtraBadgeType.FREE_VOLUME -> {
                    extraBadge.data.description.takeIf { it.isNotBlank() }
                }
                else -> null
            }
        }
    }

    private fun getAgeRestrictionDescription(
        context: Context,
        ageRestriction: AgeRestriction?
    ): String? {
        // Only the two restriction subtypes produce text; any other value, null included, gives
        // null.
        return when (ageRestriction) {
            is AgeRestriction.AppointedRestriction -> context.getString(R.string.contents_title_badge_appointed_restriction_content_description)
            is AgeRestriction.SelfRestriction -> context.getString(R.string.contents_title_badge_self_restriction_content_description)
            else -> null
        }
    }
}
