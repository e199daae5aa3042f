/*
 * Styles the first occurrence of a substring in a SpannableString with an optional color resource
 * and, on API 33 and above, an optional font weight. If the text is not found, nothing changes.
 */
package com.navercorp.nid.core.ext

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import textstyle.FontWeightSpanSupport
import textstyle.FontWeightSpans

@Keep
internal fun SpannableString.setHighlight(
    highlightText: String,
    @ColorRes highlightColor: Int? = null,
    highlightFontWeight: Int? = null
) {
    // Only the first match is styled: in "a b a", highlighting "a" covers index 0 to 1. An empty
    // highlightText matches at 0 and produces zero-length spans.
    indexOf(highlightText).let { startIdx ->
        if (startIdx != -1) {
            // The color id is resolved through the application context, so it uses that context's
            // theme.
            highlightColor?.let {
                // INCLUSIVE_EXCLUSIVE: text inserted at the start of the range takes the style,
                // while text added at its end does not.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(NidAppContext.ctx, it)),
                    startIdx,
                    startIdx + highlightText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            highlightFontWeight?.let {
                // Below API 33 the requested weight is silently ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    FontWeightSpanSupport.load()
                    setSpan(
                        FontWeightSpans.create(1, it),
                        startIdx,
                        startIdx + highlightText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
