/*
 * Supplies the locker ViewPager with seven pages and finds each page's LockerTab by subtracting
 * one from the position and comparing it with the enum ordinal. getPageTitle, getItem and
 * getTabName all use this same shift, so they must change together.
 */
package com.naver.series.locker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.locker.model.LockerTab

/**
 * createFragment receives the shifted index (position - 1) and must return a Fragment, because
 * getItem casts its result.
 */
class LockerFragmentPagerAdapter(
    fm: FragmentManager,
    private val createFragment: (Int) -> Any,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return TAB_COUNT
    }

    /**
     * Example: position 3 becomes 2, the FAVORITE ordinal, so the favorite string is returned.
     * Positions 0 and 6 match no tab and get an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        // 탭 position 은 LockerTab ordinal 보다 1 크다
        val i = when (position - 1) {
            LockerTab.RECENT_READ.ordinal -> R.string.locker_toolbar_recent_read
            LockerTab.RIGHT_CONTENTS.ordinal -> R.string.locker_toolbar_right_contents
            LockerTab.FAVORITE.ordinal -> R.string.locker_toolbar_favorite
            LockerTab.READING_NOTES.ordinal -> R.string.locker_toolbar_note
            LockerTab.DOWNLOAD.ordinal -> R.string.locker_toolbar_download
            else -> null
        }

        return i?.run { SeriesApplication.instance.resources.getString(i) } ?: ""
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position - 1) as Fragment
    }

    /**
     * Positions with no matching LockerTab return null.
     */
    fun getTabName(position: Int): String? {
        return when (position - 1) {
            LockerTab.RECENT_READ.ordinal -> "tabRecent"
            LockerTab.RIGHT_CONTENTS.ordinal -> "tabBuy"
            LockerTab.FAVORITE.ordinal -> "tabLike"
            LockerTab.READING_NOTES.ordinal -> "tabScrap"
            LockerTab.DOWNLOAD.ordinal -> "tabDownload"
            else -> null
        }
    }

    companion object {
        /**
         * Only positions 1 to 5 match a LockerTab entry.
         */
        private const val TAB_COUNT = 7
    }
}
