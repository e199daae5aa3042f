/*
 * Renders one event banner: participation badge, foreground image, texts, rounded background,
 * remaining-time label, padding and an accessibility description. Click and impression listeners
 * are installed once, in init. At event time they read the bound position, so they stay right
 * after the holder is rebound. bind sets every view it touches on each call, so a reused holder
 * never shows state from an earlier banner.
 */
package com.naver.series.common.ui.event

import android.graphics.Typeface
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.LayoutEventBannerBinding
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.home.BannerType
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.createRoundedBackground
import com.naver.series.extension.android.ui.setAccessibilityFocusable
import com.naver.series.extension.android.ui.setThrottledClickListener

@StabilityInferred(parameters = 0)
class EventBannerViewHolder(
    private val binding: LayoutEventBannerBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val horizontalPadding: Boolean,
    onClickItem: (Int) -> Unit,
    onImpressionItem: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Clicks are throttled through lifecycleScope, and a null position drops the click.
        binding.root.setThrottledClickListener(lifecycleScope) {
            bindingAdapterPositionOrNull?.run {
                onClickItem.invoke(this)
            }
        }

        // Impressions report the position in the same way, and a null position drops the report.
        ImpressionTracker(binding.root) {
            bindingAdapterPositionOrNull?.run {
                onImpressionItem.invoke(this)
            }
        }
        binding.root.setAccessibilityFocusable()
    }

    fun bind(data: EventBannerContent) = with(binding) {
        val context = root.context

        // A null eventInfo, or any status other than the two shown, hides the badge. Each visible
        // branch sets the text and both colors, because a reused view keeps whatever the other
        // branch set.
        when (data.eventInfo?.participationStatus) {
            ParticipationStatus.AVAILABLE -> {
                eventParticipation.isVisible = true
                eventParticipation.text = context.getString(R.string.event_participate)
                eventParticipation.setTextColor(ContextCompat.getColor(context, R.color.p02))
                eventParticipation.setBackgroundColor(ContextCompat.getColor(context, R.color.p04))
            }

            ParticipationStatus.PARTICIPATED -> {
                eventParticipation.isVisible = true
                eventParticipation.text = context.getString(R.string.event_participated)
                eventParticipation.setTextColor(ContextCompat.getColor(context, R.color.p01))
                eventParticipation.setBackgroundColor(ContextCompat.getColor(context, R.color.p03))
            }

            else -> {
                eventParticipation.isVisible = false
            }
        }

        // Only CHARACTER uses the character image view, and every other result of fromName uses
        // the book view. Both branches toggle both views so that exactly one is visible.
        if (BannerType.fromName(data.bannerType) == BannerType.CHARACTER) {
            foregroundImageViewBook.isVisible = false
            foregroundImageViewCharacter.isVisible = true
            foregroundImageViewCharacter.loadImageWithDefault(data.imageUrl)
        } else {
            foregroundImageViewCharacter.isVisible = false
            foregroundImageViewBook.isVisible = true
            foregroundImageViewBook.loadImageWithDefault(data.imageUrl)
        }

        mainDescriptionText.text = data.mainDescription
        subDescriptionText.text = data.subDescription
        copyrightText.text = data.copyright
        // Rebuilds the rounded background on each bind from this banner's backgroundColor.
        smallBannerBackground.background = this@EventBannerViewHolder.createRoundedBackground(backgroundColor = data.backgroundColor)

        eventRemain.run {
            text = when {
                // onlyForYou takes priority over the remaining-days text. Both branches set
                // typeface and color, so bold text never carries over to a reused row.
                data.onlyForYou -> {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.p03))

                    context.getString(R.string.only_you)
                }

                else -> {
                    setTypeface(null, Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(context, R.color.p02))

                    data.remainDayString
                }
            }
        }

        // The side padding is optional, and the vertical padding goes only at the bottom. For
        // example, with horizontalPadding false and a vertical dimension of 12px, this gives
        // setPadding(0, 0, 0, 12).
        val paddingHorizontal = if (horizontalPadding) {
            binding.root.context
                .resources
                .getDimensionPixelSize(R.dimen.event_banner_padding_horizontal)
        } else {
            0
        }

        val paddingVertical = binding.root.context
            .resources
            .getDimensionPixelSize(R.dimen.event_banner_padding_vertical)

        binding.root.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingVertical)
        // Runs after all the texts are set and reads them back from the views. It drops blank
        // parts and joins the rest with commas: main "Sale", blank sub and remain "3 days" give
        // "Sale, 3 days".
        root.contentDescription = listOfNotNull(mainDescriptionText.text?.toString(), subDescriptionText.text?.toString(), eventRemain.text?.toString())
            .filter(String::isNotBlank)
            .joinToString(", ")
    }
}
