/*
 * Binds a volume row paired with an event banner. The volume part follows the same rules as the
 * plain volume holder but writes into the nested volumeItem layout, and the banner gets its
 * colour, image, texts and a click listener. bind sets the binding variables, configures the
 * banner, writes the volume description and then flushes pending bindings. Banner clicks go to
 * ItemClickHandler, and the object it returns is sent a stats event.
 */
package com.naver.series.end.adapter

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.EndContentsItemVolumeWithEventBinding
import com.naver.series.domain.model.home.BannerType
import com.naver.series.end.EndDownloadViewModel
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getDayDateStringEndDot
import com.naver.series.home.common.ItemClickHandler

class EndVolumeWithEventViewHolder constructor(
    private val binding: EndContentsItemVolumeWithEventBinding,
    private val itemClickHandler: ItemClickHandler,
    private val presenter: VolumeItemPresenter,
    private val downloadViewModel: EndDownloadViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes the clicked view and this row's event to the handler, then calls sendEvent on the
     * result with an NdsEventModel labelled "event".
     */
    private fun onEventBannerClicked(item: EndVolumeSection.EndVolumeWithEvent, view: View) {
        itemClickHandler.onClickEvent(view, item.event).sendEvent(NdsEventModel(null, "event"))
    }

    /**
     * Same rules as the plain volume row: size first, then a dot and date only when serviceDate is
     * non-zero, then lend-history text from availableRight, or from expiredRight when that is
     * null. Read rows show at half opacity.
     */
    private fun bindVolumeDescription(volume: VolumeModelVO, isRead: Boolean) {
        val middleDot = itemView.context.getString(R.string.middle_dot)
        val fileSize = EndItemUtils.getByteToMega(volume.mobileFileSize ?: 0)
        val serviceDate = middleDot + getDayDateStringEndDot(volume.serviceDate)
        val lendHistoryDate = EndItemUtils.getLendHistoryDate(volume.availableRight ?: volume.expiredRight)

        binding.volumeItem.endVolumeDescription.text = StringBuilder().apply {
            append(fileSize)
            if (volume.serviceDate != 0L) append(serviceDate)
            append(lendHistoryDate)
        }.toString()

        binding.volumeItem.endVolumeDescription.alpha = if (isRead) 0.5f else 1f
    }

    fun bind(item: EndVolumeSection.EndVolumeWithEvent, isRecentRead: Boolean, hasDailyFreeTicket: Boolean, hasHourlyFreeTicket: Boolean) {
        binding.item = item.endVolume.volumeModel
        binding.downloadState = item.endVolume.download
        binding.isRead = item.endVolume.isRead
        binding.presenter = presenter
        binding.hasDailyFreeTicket = hasDailyFreeTicket
        binding.hasHourlyFreeTicket = hasHourlyFreeTicket
        binding.downloadViewModel = downloadViewModel
        binding.isRecentRead = isRecentRead

        binding.eventBanner.apply {
            // The listener is replaced on every bind, so a recycled holder opens the current row's
            // event rather than the one it showed before.
            root.setOnClickListener {
                onEventBannerClicked(item, it)
            }
            smallBannerBackground.setBackgroundColor(item.event.backgroundColor)

            // Only CHARACTER uses the character image view, and every other result of getType uses
            // the book view. Both visibilities are set each time because a recycled holder may
            // still carry the other branch's state.
            when (BannerType.getType(item.event.bannerType)) {
                BannerType.CHARACTER -> {
                    foregroundImageViewBook.isVisible = false
                    foregroundImageViewCharacter.isVisible = true
                    foregroundImageViewCharacter.loadImageWithSmall(item.event.imageUrl)
                }
                else -> {
                    foregroundImageViewCharacter.isVisible = false
                    foregroundImageViewBook.isVisible = true
                    foregroundImageViewBook.loadImageWithSmall(item.event.imageUrl)
                }
            }

            mainDescriptionText.text = item.event.mainDescription

            subDescriptionText.text = item.event.subDescription

            copyrightText.text = item.event.copyright
        }

        // The description is written after the binding variables are set, and
        // executePendingBindings then applies those variables immediately.
        bindVolumeDescription(item.endVolume.volumeModel, item.endVolume.isRead)
        binding.executePendingBindings()
    }
}
