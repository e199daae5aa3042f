/*
 * Creates one page per LockerReadingNotesDetailTab constant. Each page is a
 * LockerReadingNotesDetailFragment for the same contents number.
 */
package com.naver.series.feature.locker.scrap.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.feature.locker.scrap.LockerReadingNotesDetailTab

class LockerReadingNotesDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val contentsNo: Int,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = LockerReadingNotesDetailTab.values().size

    override fun createFragment(position: Int): Fragment {
        // The page position follows the declaration order of the constants. The constant's name
        // string becomes the fragment title.
        val fragmentTitle = LockerReadingNotesDetailTab.values()[position].name
        return LockerReadingNotesDetailFragment.newInstance(contentsNo, fragmentTitle)
    }
}
