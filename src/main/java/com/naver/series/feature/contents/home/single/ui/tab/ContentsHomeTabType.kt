/*
 * Defines the three contents-home tabs and their title strings; each constant's ordinal is used as
 * its page index in the horizontal pager.
 */
package com.naver.series.feature.contents.home.single.ui.tab

import androidx.annotation.StringRes
import com.naver.series.feature.contents.home.R

enum class ContentsHomeTabType(@StringRes val titleResId: Int) {
    VOLUME_LIST(titleResId = R.string.contents_home_tab_volume_list),
    CONTENTS_INFO(titleResId = R.string.contents_home_tab_contents_info),
    RECOMMEND(titleResId = R.string.contents_home_tab_recommend),
}
