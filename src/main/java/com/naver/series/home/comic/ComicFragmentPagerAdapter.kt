/*
 * Supplies ViewPager2 with one fragment per home menu entry and picks the fragment kind from the
 * menu type; types not listed get a plain ComicFragment. Assigning menuList replaces the data and
 * tells the pager to reload, after which it asks getItemCount, getItemId and createFragment for
 * the pages again. Each item id packs the position together with a hash of the menu type.
 * containsItem then lets FragmentStateAdapter keep an existing fragment only while the same type
 * still sits at the same position.
 */
package com.naver.series.home.comic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.comic.genres.ComicGenreFragment
import com.naver.series.home.comic.promotion.ComicPromotionHomeFragment
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.common.ranking.RankingFragment
import com.naver.series.home.novel.storytab.StoryTabContainerFragment

internal class ComicFragmentPagerAdapter (fa: FragmentActivity) : FragmentStateAdapter(fa) {
    var menuList: List<HomeMenu> = listOf()
        set(value) {
            field = value
            // Full refresh: FragmentStateAdapter then checks its existing fragments against
            // containsItem and removes those whose ids are gone.
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        val homeMenu = menuList[position]

        return when(homeMenu.menuType) {
            HomeMenuType.NEWLY -> ComicFragment.newNewlyComicFragmentInstance(homeMenu.ndsAppEventScreenName)
            HomeMenuType.GENRE -> ComicGenreFragment.newInstance(homeMenu.ndsAppEventScreenName)
            HomeMenuType.RANKING -> RankingFragment.newInstance(
                serviceType = ServiceType.COMIC,
                genreNo = StaticGenre.ALL.genreNo,
                screenName = homeMenu.ndsAppEventScreenName
            )
            HomeMenuType.WEBTOON -> ComicFragment.newWebToonFragmentInstance(homeMenu.ndsAppEventScreenName)
            HomeMenuType.TERMINATION -> ComicFragment.newTerminatedComicFragmentInstance(homeMenu.ndsAppEventScreenName)
            HomeMenuType.STORY -> StoryTabContainerFragment.newInstance(ServiceType.COMIC)
            HomeMenuType.DAILY_FREE -> ComicPromotionHomeFragment.newInstance(homeMenu.ndsAppEventScreenName)
            else -> ComicFragment()
        }
    }

    override fun getItemCount() = menuList.size

    override fun getItemId(position: Int): Long = itemIdOf(position)

    /**
     * Linear scan over the current positions. An id stored for a type that has moved to another
     * position no longer matches, so that fragment is recreated.
     */
    override fun containsItem(itemId: Long): Boolean =
        menuList.indices.any { itemIdOf(it) == itemId }

    /**
     * Upper 32 bits hold the position and lower 32 bits hold the type name's hash, masked so a
     * negative hash does not sign-extend into the position bits; for example, position 2
     * contributes 2 shl 32 = 8589934592, which is ORed with the unsigned hash.
     */
    private fun itemIdOf(position: Int): Long =
        (position.toLong() shl 32) or
            (menuList[position].menuType.toString().hashCode().toLong() and 0xffffffffL)
}
