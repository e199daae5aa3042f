/*
 * Binds one event into a small banner card and sizes the card so a fixed number of cards share the
 * row. The width is set once, from the init block. It is set right away when the card is already
 * laid out, or else from a one-shot layout listener. bind fills the colour, image, texts and click
 * handler each time the holder is reused, and a click reports the view's context and the event
 * number to the caller.
 */
package com.naver.series.home.novel.section.event

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.databinding.SmallBannerItemBinding
import com.naver.series.domain.model.contents.event.Event
import com.naver.series.domain.model.home.BannerType

/**
 * onClickItem receives the tapped view's context and the bound event's number, so the caller
 * decides what a tap opens.
 */
class SmallBannerViewHolder(
    private val binding: SmallBannerItemBinding,
    private val onClickItem: (context: Context, eventNo: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Split the parent's width (minus its margins and padding) evenly among the banner items
        binding.root.run {
            // Parent sizes are only meaningful after a completed layout, so the width is computed
            // immediately only when this card has been laid out and no new layout is pending.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                (parent as? View)?.run {
                    // These margins belong to the parent itself, read from its own layout params,
                    // and fall back to 0 when those params carry no margins.
                    val layoutMarginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    val layoutMarginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    val recyclerViewPadding = (paddingLeft + paddingRight)
                    val smallBannerItemCount = itemView.resources.getInteger(R.integer.small_banner_item_count)
                    // Integer division drops the remainder: a 1080 px parent with no margins, 40
                    // px padding on each side and a count of 2 gives (1080 - 80) / 2 = 500 px.
                    binding.root.layoutParams.width = (width - layoutMarginStart - layoutMarginEnd - recyclerViewPadding) / smallBannerItemCount
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before doing anything else so the width is computed on the first
                        // layout change only, and later layouts leave it untouched.
                        view.removeOnLayoutChangeListener(this)
                        (view.parent as? View)?.run {
                            val layoutMarginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                            val layoutMarginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                            val recyclerViewPadding = (paddingLeft + paddingRight)
                            val smallBannerItemCount = itemView.resources.getInteger(R.integer.small_banner_item_count)
                            view.layoutParams.width = (width - layoutMarginStart - layoutMarginEnd - recyclerViewPadding) / smallBannerItemCount
                        }
                    }
                })
            }
        }
    }

    private fun notifyItemClick(event: Event, view: View) {
        onClickItem(view.context, event.eventNo)
    }

    fun bind(event: Event) = with(binding) {
        // Reassigned on every bind so a recycled card reports the event it now shows.
        root.setOnClickListener {
            notifyItemClick(event, it)
        }

        smallBannerBackground.setBackgroundColor(event.backgroundColor)
        // CHARACTER banners use the character image view and every other type uses the book view;
        // the other view is hidden so a recycled card never shows both.
        if (event.bannerType == BannerType.CHARACTER) {
            foregroundImageViewBook.visibility = View.GONE
            foregroundImageViewCharacter.visibility = View.VISIBLE
            foregroundImageViewCharacter.loadImageWithSmall(event.imageUrl)
        } else {
            foregroundImageViewCharacter.visibility = View.GONE
            foregroundImageViewBook.visibility = View.VISIBLE
            foregroundImageViewBook.loadImageWithSmall(event.imageUrl)
        }

        mainDescriptionText.text = event.mainDescription
        subDescriptionText.text = event.subDescription
        copyrightText.text = event.copyright
    }
}
