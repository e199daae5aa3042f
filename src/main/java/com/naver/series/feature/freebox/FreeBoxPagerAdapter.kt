/*
 * Builds the ViewPager2 pages for the free box LNB menus and puts a shimmer placeholder page
 * before and after the real menu pages. Position p maps to menuList[p - 1], so position 0 and
 * position size + 1 fall outside the list and become ShimmerFragment. Every menu page is given
 * arguments that carry its description, its next title and a FreeBoxTabData built from the menu
 * and the service type.
 */
package com.naver.series.feature.freebox

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.naver.series.common.ui.viewpager2.ShimmerFragment
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.freebox.FreeBoxLNBMenu
import com.naver.series.extension.android.ui.withArguments
import com.naver.series.feature.freebox.tab.FreeBoxBaseFragment
import com.naver.series.feature.freebox.tab.GiftBoxTabFragment
import com.naver.series.feature.freebox.uistate.FreeBoxTabData

class FreeBoxPagerAdapter(
    fragment: Fragment,
    val menuList: List<FreeBoxLNBMenu>,
    private val serviceType: ServiceType
) : FragmentStateAdapter(fragment) {
    private companion object {
        const val SHIMMER_ITEM_COUNT = 2
    }

    /**
     * With 3 menus this gives 5 pages: positions 1..3 show menus 0..2, and positions 0 and 4 show
     * shimmer.
     */
    override fun getItemCount(): Int = menuList.size + SHIMMER_ITEM_COUNT

    override fun createFragment(position: Int): Fragment {
        // The first and last pages have no menu and show a shimmer placeholder
        val menu = menuList.getOrNull(position - 1)

        if (menu == null) {
            return ShimmerFragment()
        } else {
            // Only the type "FREE_BOX_GIFT_BOX" picks the gift box tab, and any other type string,
            // unknown ones included, falls back to FreeBoxTabFragment.
            val baseFragment: FreeBoxBaseFragment = when (menu.type) {
                "FREE_BOX_GIFT_BOX" -> GiftBoxTabFragment()

                else -> FreeBoxTabFragment()
            }
            // The return value of withArguments is not used, and the same baseFragment instance is
            // returned below.
            baseFragment.withArguments(
                "next_lnb_description" to menu.description,
                "next_lnb_title" to menu.nextLNBTitle,
                "free_box_tab_data" to FreeBoxTabData(
                    menu.type,
                    menu.id,
                    serviceType,
                    null,
                    menu.integrationLogList
                )
            )
            return baseFragment
        }
    }
}
