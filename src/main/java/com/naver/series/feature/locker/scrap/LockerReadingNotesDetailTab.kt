/*
 * Defines the two reading-notes detail tabs, each carrying the string resource for its title.
 */
package com.naver.series.feature.locker.scrap

import androidx.annotation.StringRes
import com.naver.series.feature.locker.R

enum class LockerReadingNotesDetailTab(@StringRes val tabTitleResId: Int) {
    HIGHLIGHT_AND_MEMO(R.string.viewer_memo_list),
    BOOKMARK(R.string.viewer_scrap_list)
}
