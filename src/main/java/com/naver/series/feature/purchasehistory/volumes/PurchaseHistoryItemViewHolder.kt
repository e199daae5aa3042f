/*
 * Binds one volume row with its name and a rights line. The rights line is the server's
 * description when there is one; otherwise it is a remaining-time string built from rightEndDate
 * minus the current time from ServiceClock.
 */
package com.naver.series.feature.purchasehistory.volumes

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.my.PurchaseVolumeResponse
import com.naver.series.feature.purchasehistory.databinding.LayoutPurchaseHistoryVolumeItemBinding
import java.util.concurrent.TimeUnit
import kotlin.math.max

class PurchaseHistoryItemViewHolder(
    private val binding: LayoutPurchaseHistoryVolumeItemBinding,
    private val serviceClock: ServiceClock
) : RecyclerView.ViewHolder(binding.root) {

    fun bindVolume(item: PurchaseVolumeResponse) {
        binding.volumesTitle.text = item.displayVolumeName
        binding.volumesRights.text =
            item.volumeRightDescription ?: formatTimeUntilEnd(item.rightEndDate)

    }

    private fun formatTimeUntilEnd(endDate: Long): String {
        val remained: Long = endDate - serviceClock.getCurrentTimeMillis()
        return formatRemainingTime(remained)
    }

    private fun formatRemainingTime(remained: Long): String {
        val builder = StringBuilder()
        when {
            // Above one hour the string shows days and leftover hours, e.g. 26.5 hours gives days
            // 1 and hours 2, so "1일 2시간 남음"; exactly one hour falls through to minutes and gives
            // 60.
            remained > TimeUnit.HOURS.toMillis(1) -> {
                val days = (remained / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours = (remained % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(
                                1
                            )).toInt()
                if (days > 0) {
                    builder.append("${days}일 ")
                }
                builder.append("${hours}시간")
                builder.append(" 남음")
            }
            remained > 0 -> {
                // Up to one hour the string shows whole minutes, with a floor of 1, so 30 seconds
                // still shows 1 minute.
                builder.append("${max(TimeUnit.MILLISECONDS.toMinutes(remained), 1)}분 남음")
            }
        }
        // A zero or negative remaining time matches neither branch and returns an empty string.
        return builder.toString()
    }
}
