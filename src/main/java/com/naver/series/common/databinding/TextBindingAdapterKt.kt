@file:JvmName("TextBindingAdapterKt")

package com.naver.series.common.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.common.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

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
 * Joins [first] and [second] with [separator] (the middle dot when null), leaving out null or empty
 * parts; with [isHtml] true the result is rendered as HTML.
 */
fun TextView.setConcatText(first: String?, second: String?, separator: String?, isHtml: Boolean?) {
    val joined = listOf(first, second)
        .filterNot { it.isNullOrEmpty() }
        .joinToString(separator ?: context.getString(R.string.middle_dot))
    text = if (isHtml == true) HtmlCompat.fromHtml(joined, HtmlCompat.FROM_HTML_MODE_LEGACY) else joined
}

/**
 * Puts [start] before and [end] after the text, each at its own size times [scale]; [padding]
 * (px), when given, is the gap between drawable and text.
 */
fun TextView.setTextViewDrawable(start: Drawable?, end: Drawable?, scale: Float, padding: Float?) {
    fun Drawable.scaled(): Drawable = apply {
        setBounds(
            0,
            0,
            (intrinsicWidth.coerceAtLeast(0) * scale).roundToInt(),
            (intrinsicHeight.coerceAtLeast(0) * scale).roundToInt()
        )
    }
    setCompoundDrawablesRelative(start?.scaled(), null, end?.scaled(), null)
    padding?.let { compoundDrawablePadding = it.roundToInt() }
}

/**
 * Sets the Firebase Remote Config string of [key] (empty when the key has no value); a null key
 * leaves the text as it is.
 */
fun TextView.setRemoteConfigText(key: String?) {
    key ?: return
    text = FirebaseRemoteConfig.getInstance().getString(key)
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
