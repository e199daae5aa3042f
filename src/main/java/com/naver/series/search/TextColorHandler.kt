/*
 * Colors each non-overlapping match of a search query in a text with the app's primary color and
 * returns it as a spannable builder.
 */
package com.naver.series.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.naver.series.R
import com.naver.series.SeriesApplication

@Deprecated("HighlightTextView를 사용합시다.")
class TextColorHandler(inputQuery: String) {

    private val query = inputQuery

    fun convertText(text: String?): SpannableStringBuilder {
        // A null text gives an empty builder, and the loop exits at once because the safe call
        // yields null.
        val spannableStringBuilder = SpannableStringBuilder(text ?: "")
        var indexOf: Int
        var lastIndex = 0

        while (true) {
            // Searching resumes after the previous match, so text abab with query ab gets spans
            // 0–2 and 2–4.
            if (text?.substring(lastIndex)?.contains(query) == true) {
                indexOf = text.indexOf(query, lastIndex)
                lastIndex = indexOf + query.length

                spannableStringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(SeriesApplication.context, R.color.primary_normal)),
                        indexOf,
                        lastIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }

        return spannableStringBuilder
    }
}
