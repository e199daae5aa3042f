/*
 * Supplies a ViewPager2 with three reading-notes tabs. For each position, the tabs list gives a
 * fragment factory and a title string resource. getTabNameId uses the same indices as
 * createFragment, so tab labels line up with their pages.
 */
package com.naver.series.feature.viewer.novel.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsEpisodeListFragment
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsMemoListFragment
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsScrapListFragment

class ViewerSettingsReadingNotesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * fragment is a factory rather than an instance, so every call builds a new fragment.
     */
    data class TabInfo(val fragment: () -> Fragment, val tabNameId: Int)

    /**
     * List order fixes tab positions: 0 memo, 1 scrap, 2 episodes. The pager gets a new fragment
     * each time it asks for one.
     */
    private val tabs = arrayListOf(
        TabInfo({ ViewerSettingsMemoListFragment.newInstance() }, R.string.viewer_memo_list),
        TabInfo({ ViewerSettingsScrapListFragment.newInstance() }, R.string.viewer_scrap_list),
        TabInfo({ ViewerSettingsEpisodeListFragment.newInstance() }, R.string.viewer_episode_list)
    )

    /**
     * ViewPager2 asks only for positions below getItemCount, so the index stays in range 0 to 2.
     */
    override fun createFragment(position: Int) = tabs[position].fragment()

    override fun getItemCount() = tabs.size

    /**
     * A position outside 0 to 2 makes the list lookup throw.
     */
    fun getTabNameId(position: Int) = tabs[position].tabNameId
}
