@file:JvmName("TextBindingAdapterKt")

package com.naver.series.common.databinding

import android.graphics.Color
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.naver.series.common.R
import java.util.concurrent.TimeUnit

/**
 * format receives the hour string, then the minute string, and the result is parsed as HTML.
 * 5,430,000 ms is 1 h 30.5 min, shown as 1 hour 31 minutes. Under an hour, the hour string is
 * empty.
 */
fun setRemainTimeText(view: TextView, remainTimeMillis: Long, format: String) {
    val text = view.context.let {
        val remainHour = TimeUnit.MILLISECONDS.toHours(remainTimeMillis)

        val hourString = run {
            if (remainHour <= 0) return@run ""

            it.getString(R.string.time_unit_hour, remainHour)
        }

        val minuteString = run {
            val remainMinute = (remainTimeMillis - TimeUnit.HOURS.toMillis(remainHour.takeIf { 0 < remainHour } ?: 0)).roundUpMinutes()
            it.getString(R.string.time_unit_minute, remainMinute)
        }

        String.format(format, hourString, minuteString)
    }
    view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setJoinedText(first: String?, second: String?, third: String?, separator: String?) {
    val sep = separator ?: context.getString(R.string.middle_dot)
    text = StringBuffer().apply {
        val strings = arrayOf(first, second, third)
        strings.forEach { aStr ->
            if (aStr == null) return@forEach
            // Null parts are skipped; the separator goes only between kept parts.
            if (length > 0) append(sep)
            append(aStr)
        }
    }
}

/**
 * Any leftover milliseconds round up, e.g. 60,001 ms gives 2.
 */
private fun Long.roundUpMinutes(): Long {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    
    return if (this - TimeUnit.MINUTES.toMillis(minutes) > 0) {
        minutes + 1
    } else {
        minutes
    }
}

/**
 * Sets [html] rendered as HTML, or [fallback] when it is null.
 */
fun TextView.setTextHtmlIfNull(html: String?, fallback: String?) {
    text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: fallback
}

/**
 * Sets the text colour from a "#RRGGBB" string; a null, blank or unparsable colour leaves it as it is.
 */
fun TextView.setTextColorByString(color: String?) {
    parseColorOrNull(color)?.let { setTextColor(it) }
}

internal fun parseColorOrNull(color: String?): Int? {
    if (color.isNullOrBlank()) return null
    return runCatching { Color.parseColor(color) }.getOrNull()
}
