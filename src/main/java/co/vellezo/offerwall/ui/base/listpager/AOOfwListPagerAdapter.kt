/*
 * Pager adapter whose page count follows the tab list, while each page's fragment comes from the
 * position callback. The list and the callback must describe the same pages.
 */
package co.vellezo.offerwall.ui.base.listpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import co.vellezo.offerwall.data.Tab

/**
 * 탭이 포함된 ViewPager 의 PagerAdapter
 */
class AOOfwListPagerAdapter(fm: FragmentManager, private val itemProvider: (position: Int) -> Fragment) :
    FragmentStatePagerAdapter(fm) {

    var tabList: List<Tab>? = null
        set(value) {
            field = value
            // Reassigning the list makes the pager recount its pages, and null counts as zero.
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return tabList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment = itemProvider(position)
}
