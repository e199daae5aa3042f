/*
 * Supplies the memo drawable resource id for the load configuration's memo icon.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

internal object MemoIconProvider : () -> Int {
    override fun invoke(): Int = R.drawable.ic_memo_16
}
