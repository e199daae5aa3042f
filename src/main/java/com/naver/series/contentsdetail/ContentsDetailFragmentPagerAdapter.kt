/*
 * Supplies a two-page pager for a content detail screen. Position 0 builds a ContentsIntroFragment
 * and every other position builds an AuthorOthersFragment. Both get the same contentsNo under the
 * "contentsNo" argument key, and page titles come from string resources read through
 * SeriesApplication.context.
 */
package com.naver.series.contentsdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.contentsdetail.authorothers.AuthorOthersFragment
import com.naver.series.contentsdetail.contentsintro.ContentsIntroFragment

class ContentsDetailFragmentPagerAdapter(
    private val contentsNo: Int,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    /**
     * The count is fixed at 2. getItem and getPageTitle treat any position other than 0 as the
     * second page.
     */
    override fun getCount(): Int {
        return 2
    }

    /**
     * A new fragment is built on every call. This state adapter can call it again after a page was
     * destroyed, and the arguments bundle carries contentsNo into the new instance.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        if (position == 0) {
            fragment = ContentsIntroFragment()
            val bundle = Bundle()
            bundle.putInt("contentsNo", contentsNo)
            fragment.arguments = bundle
        } else {
            fragment = AuthorOthersFragment()
            val bundle = Bundle()
            bundle.putInt("contentsNo", contentsNo)
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            SeriesApplication.context.resources.getString(R.string.end_detail_contents)
        } else {
            SeriesApplication.context.resources.getString(R.string.end_detail_author_other)
        }
    }
}
