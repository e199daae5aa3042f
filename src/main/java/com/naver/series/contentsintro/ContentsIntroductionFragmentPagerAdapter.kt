/*
 * Feeds the introduction pager two pages: contents detail info at position 0 and the author's
 * other works at any other position. Each page is built fresh with the contents number in its
 * "contentsNo" argument. As a FragmentStatePagerAdapter it may destroy off-screen pages and
 * rebuild them through getItem, so the number travels in the fragment's arguments rather than in
 * constructor state.
 */
package com.naver.series.contentsintro

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.contentsintro.authorothers.AuthorOthersFragment
import com.naver.series.contentsintro.contentsinfo.ContentsDetailInfoFragment

class ContentsIntroductionFragmentPagerAdapter(
    private val contentsNo: Int,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    /**
     * The count is fixed at 2, so only positions 0 and 1 ever produce tabs and fragments.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every position other than 0 gets the author-others title, matching the branch in
        // getItem.
        return if (position == 0) {
            SeriesApplication.appContext.resources.getString(R.string.contents_home_detail_contents)
        } else {
            SeriesApplication.appContext.resources.getString(R.string.contents_home_detail_author_other)
        }
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            // contents info fragment
            val fragment = ContentsDetailInfoFragment()
            val fragmentBundle = Bundle()
            fragmentBundle.putInt("contentsNo", contentsNo)
            fragment.arguments = fragmentBundle
            fragment
        } else {
            // author's other works fragment
            val fragment = AuthorOthersFragment()
            val fragmentBundle = Bundle()
            fragmentBundle.putInt("contentsNo", contentsNo)
            fragment.arguments = fragmentBundle
            fragment
        }
    }
}
