/*
 * Binds one EventVO into an event list row, showing a small banner with a background colour, one
 * image, three text lines and the remaining-day label. Taps on the banner are reported through the
 * onClickItem callback with the event number.
 */
package com.naver.series.home.content.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.databinding.EventListItemBinding
import com.naver.series.domain.model.home.BannerType

class EventListItemViewHolder(
    private val binding: EventListItemBinding,
    private val onClickItem: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun notifyItemClicked(
        holder: EventListItemViewHolder,
        event: EventVO,
        v: View
    ) {
        holder.onClickItem(event.eventNo)
    }

    fun bind(event: EventVO) {
        binding.eventBanner.let {
            // The listener is replaced on every bind, so a recycled row reports the eventNo of the
            // event it currently shows.
            it.root.setOnClickListener { v ->
                notifyItemClicked(this@EventListItemViewHolder, event, v)
            }
            it.smallBannerBackground.setBackgroundColor(event.backgroundColor)
            val bannerType = BannerType.fromName(event.bannerType)
            // Only CHARACTER uses the character image view; every other result of fromName uses
            // the book view. Both visibilities are set on each path, so a recycled row never keeps
            // the other image view visible.
            if (bannerType == BannerType.CHARACTER) {
                it.foregroundImageViewBook.visibility = View.GONE
                it.foregroundImageViewCharacter.visibility = View.VISIBLE
                it.foregroundImageViewCharacter.loadImageWithSmall(event.imageUrl)
            } else {
                it.foregroundImageViewCharacter.visibility = View.GONE
                it.foregroundImageViewBook.visibility = View.VISIBLE
                it.foregroundImageViewBook.loadImageWithSmall(event.imageUrl)
            }
            it.mainDescriptionText.text = event.mainDescription
            it.subDescriptionText.text = event.subDescription
            it.copyrightText.text = event.copyright
        }


        binding.eventRemain.text = event.remainDayString
    }

}
