/*
 * Binds one main-content row of a story sub-tab: a section title, a cover, title, author and sales
 * count, plus favorite and share buttons. The caller supplies image loading, click handling and
 * the favorite request as lambdas, so the holder only maps the item's fields onto views and
 * forwards taps, logging each tap to NdsEventLogger. It extends ImpressionTrackerViewHolder and
 * hands it the binding and the onImpression callback; the binding used in bind comes from that
 * base class.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.databinding.ImpressionTrackerViewHolder
import com.naver.series.common.databinding.setButtonColors
import com.naver.series.common.databinding.setTextColorByString
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.StoryTabMainContentsItemBinding
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

/**
 * subTabFontColor is a color string applied to every text view on each bind, so all rows built
 * with the same value share one tab color.
 */
class StoryTabMainContentsViewHolder(
    binding: StoryTabMainContentsItemBinding,
    private val subTabFontColor: String,
    onImpression: ((ImpressionTrackerViewHolder<StoryTabMainContentsItemBinding>) -> Unit),

    private val onClickMainContents: ((Int) -> Unit),
    private val onClickMainContentsShare: ((SubTabSectionUiState.MainContentsUiState) -> Unit),
    private val requestFavoriteOnOff: ((Int, Boolean) -> Unit),

    private val loadImage: (ImageView, String, Boolean) -> Unit,
) : ImpressionTrackerViewHolder<StoryTabMainContentsItemBinding>(binding, onImpression) {

    fun bind(item: SubTabSectionUiState.MainContentsUiState) {
        with(binding) {
            textviewTitle.apply {
                text = item.sectionTitle
                visibility = if (item.titleVisible) View.VISIBLE else View.GONE
            }

            // A container tap opens the content by its number, then logs the event and sends the
            // item's tracking info to Adjust; the listener is replaced on every bind, so it acts
            // on the current item.
            contentsContainer.setOnClickListener {
                onClickMainContents(item.contentsNo)
                NdsEventLogger.eventOnCurrentScreen("mainContent")

                AdjustEventHelper.storyMainContentClick(item.trackingInfo)
            }

            loadImage(imageviewThumbnail, item.thumbnailUrl, item.isAppointedRestriction)
            textviewContentsTitle.text = item.contentsTitle
            textviewAuthor.text = item.authorName
            // The dot and the count use the same flag, so a hidden count never leaves a stray
            // separator.
            textviewMiddleDot.visibility = if (item.saleVolumeCountVisible) View.VISIBLE else View.GONE
            textviewDownloadCount.apply {
                text = item.saleVolumeCount
                visibility = if (item.saleVolumeCountVisible) View.VISIBLE else View.GONE
            }

            applyFontColor(
                textviewTitle,
                textviewContentsTitle,
                textviewAuthor,
                textviewMiddleDot,
                textviewDownloadCount
            )

            btnConcern.apply {
                isSelected = item.favorite
                setButtonColors(
                    item.buttonLabelColor,
                    item.buttonBackgroundColor,
                    item.buttonAlpha
                )

                // The new state is the inverse of the value the item was bound with, and the
                // button is selected at once without waiting for a refreshed item; for example, a
                // bound favorite of false sends (contentsNo, true) and selects the button.
                setOnSingleClickListener {
                    val isFavorite = !item.favorite

                    requestFavoriteOnOff(item.contentsNo, isFavorite)
                    isSelected = isFavorite

                    NdsEventLogger.eventOnCurrentScreen("mainContentFavorite")
                }
            }

            btnShare.apply {
                setButtonColors(
                    item.buttonLabelColor,
                    item.buttonBackgroundColor,
                    item.buttonAlpha
                )
                setOnClickListener {
                    onClickMainContentsShare(item)
                    NdsEventLogger.eventOnCurrentScreen("mainContentShare")
                }
            }

        }
    }

    private fun applyFontColor(vararg textViews: TextView) {
        textViews.forEach { it.setTextColorByString(subTabFontColor) }
    }

}
