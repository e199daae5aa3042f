/*
 * Supplies data binding adapters for the download selection list: a NEW or UP title badge, an
 * expired marker and a volume info line. The info line joins file size and service date. It then
 * adds a lend start date through appendLendInfo when the expired right is a lend, or when the
 * volume is free and its available right is a lend.
 */
package com.naver.series.end.download

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.ui.badge.setTitleBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.constants.UseType
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getDayDateStringEndDot

@BindingAdapter("state_badge")
fun setContentTitleBadge(textView: TextView, state: String?) {
    // A null state returns early and leaves the badge as it is.
    state ?: return

    // Any state other than NEW or UP passes 0 as the badge resource.
    val stateResId = when (state) {
        StateBadge.NEW.name -> R.drawable.ic_textbadge_new
        StateBadge.UP.name -> R.drawable.ic_textbadge_up
        else -> 0
    }
    textView.setTitleBadge(null, null, stateResId)
}

@BindingAdapter("setIsExpiredVolume")
fun setExpiredVolume(expiredView: View, info: VolumeModelVO?) {
    // Shown for expired rights and for available rights whose end date has passed
    expiredView.visibility = when {
        info?.expiredRight != null -> View.VISIBLE
        info?.availableRight == null -> View.GONE
        // Elvis binds tighter than the comparison, so a missing end date becomes 0, which is
        // before the server time and shows the marker.
        info.availableRight?.rightEndDate ?: 0L < ServerTimeManager.getCurrentTimeMillis() -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("volumeInfo")
fun setVolumeInfo(textView: TextView, info: VolumeModelVO?) {
    val sb = StringBuilder().apply {
        // A missing size or service date defaults to 0.
        append(EndItemUtils.getByteToMega(info?.mobileFileSize ?: 0))
        append("･")
        append(getDayDateStringEndDot(info?.serviceDate ?: 0))
    }
    val expiredUseType = info?.expiredRight?.useType
    // An expired lend takes precedence; the free-volume check runs only when the expired right is
    // not a lend.
    if (UseType.LEND.name == expiredUseType) {
        // Reaching this branch means expiredRight's useType matched, so info and expiredRight are
        // non-null here.
        appendLendInfo(sb, info!!.expiredRight!!.rightStartDate)
    } else {
        if (info?.free == true) {
            val availableUseType = info.availableRight?.useType
            if (UseType.LEND.name == availableUseType) {
                info.availableRight?.let { appendLendInfo(sb, it.rightStartDate) }
            }
        }
    }
    textView.text = sb.toString()
}

private fun appendLendInfo(stringBuilder: StringBuilder, rightStartDate: Long) {
    // Adds a separator, then the lend label followed directly by the start date, with no space
    // between them.
    stringBuilder.append(" ･ ")
    stringBuilder.append(UseType.LEND.displayName)
    stringBuilder.append(getDayDateStringEndDot(rightStartDate))
}
