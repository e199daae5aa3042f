/*
 * Pages the event screen in a ViewPager2 with a shimmer placeholder at the first and last
 * positions and one page per menu entry in between. Stable ids are computed once at construction
 * from the menu list, so getItemCount, getItemId and containsItem all describe the same size + 2
 * items.
 */
package com.naver.series.event

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.common.ui.viewpager2.ShimmerFragment
import com.naver.series.domain.model.event.EventLNBMenu
import com.naver.series.domain.model.event.EventLNBMenuType
import com.naver.series.event.banner.EventBannerFragment

class EventFragmentPagerAdapter(
    val menuList: List<EventLNBMenu>,
    fragment: Fragment,
    private val serviceType: String,
) : FragmentStateAdapter(fragment) {

    companion object

    private val itemIds = buildList {
        // add Header position
        add("SHIMMER-0")

        // Each key joins type, id and the 1-based page position, so menu index 0 is keyed at
        // position 1, after the header.
        menuList.mapIndexed { index, eventLNBMenu ->
            "${eventLNBMenu.lnbType}-${eventLNBMenu.id}-${index + 1}"
        }.also { addAll(it) }

        // add Footer position
        add("SHIMMER-${menuList.size + 1}")
    }.map { // create id by hashcode of menu unique id
        // Ids are string hash codes widened to Long, so equal keys always give equal ids.
        it.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return menuList.size + 2
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // Header and footer positions find no menu and return a shimmer; with 3 menus, position 4
        // looks up index 3, gets null and returns ShimmerFragment.
        return when (menuList.getOrNull(position - 1)?.lnbType ?: return ShimmerFragment()) {
            EventLNBMenuType.EVENT_BANNER -> EventBannerFragment().apply {
                // The service type string travels under the "serviceType" key, the same key the
                // view model reads.
                arguments = bundleOf("serviceType" to serviceType)
            }
        }
    }
}
