/*
 * Supplies the home screen's ViewPager2 pages: a shimmer placeholder page first and last, with one
 * fragment per menu entry between them. Positions 1..n map to menuList[position - 1]. getItemId,
 * containsItem and createFragment all follow that same layout.
 */
package com.naver.series.feature.home.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.common.ui.viewpager2.ShimmerFragment
import com.naver.series.domain.model.home.HomeLNBMenu
import com.naver.series.extension.android.ui.withArguments
import com.naver.series.feature.home.ranking.RankingFragment
import com.naver.series.feature.home.storytab.StoryTabFragment
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider

class HomeFragmentPagerAdapter(
    private val fragmentCreator: FragmentCreator,
    private val serviceType: String,
    val menuList: List<HomeLNBMenu>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    companion object

    /**
     * Stable ids in position order. For example, menus [Story id 7, Ranking DAILY] give the keys
     * SHIMMER-0, STORY-7-1, RANKING-DAILY-2 and SHIMMER-3, and each key is hashed to a Long.
     * Because of the position suffix, a menu that moves to another position gets a new id.
     */
    private val itemIds =
        mutableListOf("SHIMMER-" + 0)
            .apply {
                addAll(
                    menuList.mapIndexed { index, menu ->
                        when (menu) {
                            is HomeLNBMenu.Story ->
                                "STORY-${menu.id}-${index + 1}"
                            is HomeLNBMenu.Recommendation ->
                                "RECOMMENDATION-${index + 1}"
                            is HomeLNBMenu.RankingGroup ->
                                "RANKING_GROUP-${
                                    menu.tabSubTypeList.joinToString(
                                        ","
                                    )
                                }-${index + 1}"
                            is HomeLNBMenu.Ranking ->
                                "RANKING-${menu.tabSubType}-${index + 1}"
                        }
                    }
                )
                // The trailing shimmer's key carries its own position, menuList.size + 1, so it
                // differs from SHIMMER-0.
                add("SHIMMER-" + (menuList.size + 1))
            }
            .map { it.hashCode().toLong() }

    override fun containsItem(itemId: Long): Boolean {
        // FragmentStateAdapter asks this after data changes to decide whether the saved fragment
        // for an old id is kept. Ids not in the current list are dropped.
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // first item is shimmer
        val menu = menuList.getOrNull(position - 1) ?: return ShimmerFragment()
        return when (menu) {
            is HomeLNBMenu.Story ->
                StoryTabFragment().withArguments("KEY_STORY_TAB_ID" to menu.id)
            is HomeLNBMenu.Recommendation ->
                fragmentCreator.createFragment(FragmentProvider.UniqueName.RECOMMEND_FEED).apply {
                    arguments = bundleOf(
                        "serviceType" to serviceType
                    )
                }
            is HomeLNBMenu.RankingGroup ->
                fragmentCreator.createFragment(FragmentProvider.UniqueName.RANKING_GROUP).apply {
                    // Only the first subtype is passed on, and an empty list gives a null ranking
                    // type.
                    arguments = bundleOf(
                        "serviceType" to serviceType,
                        "KEY_RANKING_TYPE" to menu.tabSubTypeList.firstOrNull()
                    )
                }
            is HomeLNBMenu.Ranking ->
                RankingFragment().apply {
                    arguments = bundleOf(
                        "KEY_RANKING_TYPE" to menu.tabSubType,
                        "serviceType" to serviceType,
                    )
                }
        }
    }

    // plus 2 count: position zero 쪽의 Shimmer, 그리고 addAll(menuList) 뒤에 덧붙여지는 Shimmer 한개 때문,
    override fun getItemCount(): Int {
        return menuList.size + 2
    }

    override fun getItemId(position: Int): Long {
        // Valid positions are 0..menuList.size + 1. Any other position throws from the list
        // lookup.
        return itemIds[position]
    }
}
