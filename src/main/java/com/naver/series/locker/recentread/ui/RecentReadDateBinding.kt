/*
 * Data-binding adapter for the recentReadDate attribute: a null or 0 timestamp clears the text,
 * and any other value is labelled relative to ServerTimeManager's current time.
 */
@file:JvmName("RecentReadDateKt")

package com.naver.series.locker.recentread.ui

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.common.manager.ServerTimeManager

@BindingAdapter("recentReadDate")
fun setCalculatedPreviousDate(view: TextView, targetDate: Long?) {
    view.text = if (targetDate == null || targetDate == 0L) {
        ""
    } else {
        RecentReadDate.calculate(targetDate, ServerTimeManager.getCurrentTimeMillis())
            .getString(view.context)
    }
}
