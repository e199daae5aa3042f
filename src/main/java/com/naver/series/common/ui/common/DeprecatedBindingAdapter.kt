/*
 * Data-binding adapters that set date text and view visibility, all marked deprecated.
 */
package com.naver.series.common.ui.common

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.naver.series.extension.kotlin.formatDay
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 사용하지 않도록 조치된 바인딩 어댑터들
 */
@Deprecated("해당 업무가 아니면 사용하지 않도록 조치")
@BindingAdapter("data:dateTime", "prefix", "format", requireAll = false)
fun bindDateText(
    textView: TextView,
    dateTimeMillis: Long,
    prefix: String?,
    format: String?
) {
    // With a format, the millis go through SimpleDateFormat in the device locale; without one,
    // formatDay is used.
    val dateTimeText = format?.let {
        SimpleDateFormat(format, Locale.getDefault()).format(dateTimeMillis)
    } ?: dateTimeMillis.formatDay()
    // The prefix is a format string that receives the date text, e.g. "Until %s".
    textView.text = prefix?.let { String.format(prefix, dateTimeText) } ?: dateTimeText
}

@Deprecated("해당 업무가 아니면 사용하지 않도록 조치")
@BindingAdapter("showVisibility")
fun bindVisible(
    view: View,
    checked: Boolean?
) {
    // A null value counts as false, so the view is GONE.
    view.visibility = if (checked == true) VISIBLE else GONE
}

@Deprecated("해당 업무가 아니면 사용하지 않도록 조치")
@BindingAdapter("isImage")
fun bindImageVisible(
    view: View,
    isImage: String?
) {
    // Case-insensitive match; null or any other value hides the view.
    view.isVisible = "Image".equals(isImage, true)
}

@Deprecated("해당 업무가 아니면 사용하지 않도록 조치")
@BindingAdapter("isText")
fun bindTextVisible(
    view: View,
    isText: String?
) {
    view.isVisible = "TEXT".equals(isText, true)
}
