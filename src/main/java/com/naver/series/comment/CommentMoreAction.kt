/*
 * Overflow-menu actions for a comment, each carrying its menu label.
 */
package com.naver.series.comment

import androidx.annotation.StringRes
import com.naver.series.R

enum class CommentMoreAction(@StringRes val menuResId: Int) {
    REPORT(R.string.comment_list_reporting),
    BLOCK(R.string.comment_block),
}
