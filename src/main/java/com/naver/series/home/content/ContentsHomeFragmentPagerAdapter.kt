/*
 * Supplies one ViewPager2 page fragment per home menu for a single service type, choosing the
 * fragment class from each menu's type. Replacing menuList reloads the whole pager. Item ids
 * combine a position with a hash of that menu's type and value, so the state adapter can tell
 * which saved fragments still match.
 */
package com.naver.series.home.content

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.comic.genres.ComicGenreFragment
import com.naver.series.home.common.StaticGenre
import com.naver.series.home.common.ranking.RankingFragment
import com.naver.series.home.novel.storytab.StoryTabContainerFragment

class ContentsHomeFragmentPagerAdapter(
    fa: FragmentActivity,
    private val serviceType: ServiceType,
) : FragmentStateAdapter(fa) {

    var menuList: List<HomeMenu> = listOf()
        /**
         * Signals a full reset; item ids follow each position's menu, so a page whose menu changes
         * gets a new fragment.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment {
        val menu = menuList[position]

        return when (menu.menuType) {
            HomeMenuType.STORY ->
                StoryTabContainerFragment.newInstance(
                    serviceType = serviceType,
                )
            HomeMenuType.RANKING ->
                RankingFragment.newInstance(
                    serviceType = serviceType,
                    genreNo = StaticGenre.ALL.genreNo,
                    screenName = menu.ndsAppEventScreenName,
                )
            HomeMenuType.GENRE ->
                ComicGenreFragment.newInstance(
                    screenName = menu.ndsAppEventScreenName,
                )
            else  -> {
                // Any menu type other than STORY, RANKING and GENRE gets the general contents
                // fragment, which receives the whole menu.
                NovelComicContentsFragment.newInstance(
                    homeMenu = menu,
                    serviceType = serviceType,
                    screenName = menu.ndsAppEventScreenName
                )
            }
        }
    }

    override fun getItemCount(): Int = menuList.count()

    override fun getItemId(position: Int): Long = itemIdOf(position)

    /**
     * This must agree with getItemId, because FragmentStateAdapter keeps a saved fragment only
     * while some current position yields its id.
     */
    override fun containsItem(itemId: Long): Boolean =
        menuList.indices.any { itemIdOf(it) == itemId }

    /**
     * The upper 32 bits hold the position and the lower 32 bits hold the masked string hash; for
     * example, position 1 with hash -1 gives 0x1FFFFFFFF rather than -1. Because positions differ,
     * two pages never share an id.
     */
    private fun itemIdOf(position: Int): Long =
        (position.toLong() shl 32) or
            (menuList[position].run { "$menuType$menuValue" }.hashCode().toLong() and 0xffffffffL)
}
