/*
 * Turns raw debugger values into display text: millisecond timestamps, a two-line title with a
 * smaller gray subtitle, rough byte sizes in KB or MB, and colored JSON. highlightJson first
 * pretty-prints through prettyPrintJson and then hands the result to JsonHighlighter.
 * prettyPrintJson returns its input unchanged when it is blank, not JSON-shaped or fails to parse.
 */
package com.naver.gfpsdk.internal.debugger.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.naver.gfpsdk.internal.debugger.formatter.JsonHighlighter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal object DebuggerFormatUtils {

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss.SSS",
                    Locale.getDefault()
                )
            }
        }

    internal fun formatTimestamp(timeMillis: Long): String {
        return dateFormatter.get()?.format(Date(timeMillis)) ?: ""
    }

    internal fun buildTitleSubtitle(primary: String, subtitle: String): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(primary)
        builder.append("\n")
        // Only the subtitle range gets the spans; the primary line keeps the default size and
        // color.
        val start = builder.length

        builder.append(subtitle)
        val end = builder.length

        builder.setSpan(RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.GRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder
    }

    internal fun formatByteSize(bytes: Long): String {
        return when {
            bytes < 0 -> "N/A"
            // Integer division truncates below 1 MiB: 1536 bytes shows as 1 KB and 500 bytes as 0
            // KB.
            bytes < 1024 * 1024 -> "약 ${bytes / 1024} KB"
            else -> {
                // For example, 1,572,864 bytes gives 1.5 MB; String.format uses the default
                // locale, so the decimal separator can differ.
                val mb = bytes / (1024.0 * 1024.0)
                "약 ${String.format("%.1f", mb)} MB"
            }
        }
    }

    internal fun highlightJson(context: Context, raw: String?): CharSequence? {
        // Only null input skips highlighting; blank or non-JSON text still goes to the highlighter
        // unchanged.
        val pretty = prettyPrintJson(raw) ?: return raw
        return JsonHighlighter.highlight(context, pretty)
    }

    fun prettyPrintJson(raw: String?): String? {
        if (raw.isNullOrBlank()) return raw

        return try {
            val text = raw.trim()
            when {
                // toString(2) indents each nesting level by two spaces; any parse failure falls
                // back to the untrimmed input.
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> raw
            }
        } catch (_: Exception) {
            raw
        }
    }
}
