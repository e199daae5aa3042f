/*
 * Binds one plain volume section into its data-binding layout. bind hands the volume model,
 * download state, read flags, ticket flags, presenter and download view model to the binding, and
 * the description line is built by hand. executePendingBindings runs last, so the row shows the
 * new values at once instead of waiting for the next frame.
 */
package com.naver.series.end.adapter

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.databinding.EndContentsItemVolumeBinding
import com.naver.series.end.EndDownloadViewModel
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getDayDateStringEndDot

import timber.log.Timber

class EndVolumeViewHolder constructor(
    private val binding: EndContentsItemVolumeBinding,
    private val presenter: VolumeItemPresenter,
    private val downloadViewModel: EndDownloadViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The text is the file size, then a middle dot and date only when serviceDate is not 0, then
     * the lend-history text; with serviceDate 0, the size runs straight into the lend text. Read
     * rows are drawn at half opacity.
     */
    private fun bindVolumeDescription(volume: VolumeModelVO, isRead: Boolean) {
        val middleDot = itemView.context.getString(R.string.middle_dot)
        // A null mobileFileSize is treated as 0 bytes.
        val fileSize = EndItemUtils.getByteToMega(volume.mobileFileSize ?: 0)
        val serviceDate = middleDot + getDayDateStringEndDot(volume.serviceDate)
        // availableRight is used when it is present, and expiredRight only when it is null.
        val lendHistoryDate = EndItemUtils.getLendHistoryDate(volume.availableRight ?: volume.expiredRight)

        binding.endVolumeDescription.text = StringBuilder().apply {
            append(fileSize)
            if (volume.serviceDate != 0L) append(serviceDate)
            append(lendHistoryDate)
        }.toString()
        binding.endVolumeDescription.alpha = if (isRead) 0.5f else 1f
    }

    fun bind(item: EndVolumeSection.EndVolume, isRecentRead: Boolean, hasDailyFreeTicket: Boolean, hasHourlyFreeTicket: Boolean) {
        Timber.d("volumeNo=${item.volumeNo}, isRead=${item.isRead}")
        binding.item = item.volumeModel
        binding.downloadState = item.download
        binding.isRead = item.isRead
        binding.isRecentRead = isRecentRead
        binding.presenter = presenter
        binding.hasDailyFreeTicket = hasDailyFreeTicket
        binding.hasHourlyFreeTicket = hasHourlyFreeTicket
        binding.downloadViewModel = downloadViewModel

        bindVolumeDescription(item.volumeModel, item.isRead)
        binding.executePendingBindings()
    }
}
