/*
 * Fills a TextView bound through regTime with a comment's age: empty when the item has no time
 * format, a fixed string for JUST_NOW, a count-based string for MIN or HOUR, and otherwise the
 * formatted registration date.
 */
package com.naver.series.comment

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.series.comment.TimeFormat.HOUR
import com.naver.series.comment.TimeFormat.JUST_NOW
import com.naver.series.comment.TimeFormat.MIN
import com.naver.series.comment.model.CommentItem

@BindingAdapter("regTime")
fun setTextWithFormattedDate(view: TextView, commentItem: CommentItem) {
    view.text = when (commentItem.timeFormat?.first) {
        null -> ""
        JUST_NOW -> {
            view.context.getString(JUST_NOW.postfixResId)
        }
        MIN, HOUR -> {
            view.context.getString(commentItem.timeFormat?.first!!.postfixResId, commentItem.timeFormat?.second)
        }
        else -> getCommentDate(commentItem.regTime)
    }
}
