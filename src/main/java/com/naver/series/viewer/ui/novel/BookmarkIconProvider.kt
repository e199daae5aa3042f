/*
 * Supplies the bookmark drawable resource id for the load configuration's bookmark icon.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

internal object BookmarkIconProvider : () -> Int {
    override fun invoke(): Int = R.drawable.ic_icon_viewer_bookmark
}
