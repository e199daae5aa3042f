/*
 * Supplies ViewPager2 pages for the novel home, choosing a fragment by each HomeMenu's menuType.
 * Assigning menuList refreshes every page. Each item id combines the menu's position with its type
 * and value. FragmentStateAdapter uses these ids to keep a fragment across list changes or to
 * recreate it.
 */
package com.naver.series.home.novel

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.common.promotion.DailyFreeHomeFragment
import com.naver.series.home.common.ranking.RankingFragment
import com.naver.series.home.novel.genre.NovelGenreFragment
import com.naver.series.home.novel.storytab.StoryTabContainerFragment
import com.naver.series.home.novel.webnovel.WebNovelFragment

class NovelHomeFragmentPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    var menuList: List<HomeMenu> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The field is set before notifying, so getItemCount and itemIdOf read the new list.
            field = value
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        val menu = menuList[position]
        return when (menu.menuType) {
            HomeMenuType.WEBNOVEL -> WebNovelFragment.newInstance(menu.ndsAppEventScreenName)
            HomeMenuType.RANKING -> RankingFragment.newInstance(
                serviceType = ServiceType.NOVEL,
                genreNo = StaticGenre.ALL.genreNo,
                screenName = menu.ndsAppEventScreenName
            )
            HomeMenuType.DAILY_FREE -> DailyFreeHomeFragment.newInstance(ServiceType.NOVEL, menu.ndsAppEventScreenName)
            // Unlike the other branches, the story tab receives no screen name.
            HomeMenuType.STORY -> StoryTabContainerFragment.newInstance(ServiceType.NOVEL)
            else -> NovelGenreFragment.newInstance(
                menu.sectionType,
                menu.menuValue,
                menu.ndsAppEventScreenName
            )
        }
    }

    override fun getItemCount(): Int = menuList.size

    override fun getItemId(position: Int): Long = itemIdOf(position)

    /**
     * This must agree with getItemId, because FragmentStateAdapter relies on it to decide which
     * saved fragments to discard. It is a linear scan over all menus.
     */
    override fun containsItem(itemId: Long): Boolean =
        menuList.indices.any { itemIdOf(it) == itemId }

    /**
     * The high 32 bits hold the position and the low 32 bits hold the hash of menuType+menuValue.
     * Masking with 0xffffffff stops a negative hash from sign-extending over the position bits.
     * For example, position 2 with hash -1 gives 0x2FFFFFFFF. The same menu at a new position gets
     * a new id.
     */
    private fun itemIdOf(position: Int): Long =
        (position.toLong() shl 32) or
            (menuList[position].run { "$menuType$menuValue" }.hashCode().toLong() and 0xffffffffL)
}
