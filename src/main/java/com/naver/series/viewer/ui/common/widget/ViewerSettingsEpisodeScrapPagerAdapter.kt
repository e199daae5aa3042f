/*
 * Supplies the two settings pages from one fixed list: the scrap list at position 0 and the
 * episode list at position 1, each with its title string id.
 */
package com.naver.series.viewer.ui.common.widget

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.naver.series.R

class ViewerSettingsEpisodeScrapPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

	data class TabInfo(
		val fragment: Fragment,
		val tabNameId: Int,
	)

	/**
	 * Both fragments are built once, when the adapter is created. createFragment returns these
	 * same instances rather than new ones.
	 */
	private val tabList: ArrayList<TabInfo> = arrayListOf(
		TabInfo(ViewerSettingsScrapListFragment.newInstance(), R.string.viewer_scrap_list),
		TabInfo(ViewerSettingsEpisodeListFragment.newInstance(), R.string.viewer_episode_list)
	)

	fun getTabNameId(position: Int): Int {
		return tabList[position].tabNameId
	}

	override fun createFragment(position: Int): Fragment {
		return tabList[position].fragment
	}

	override fun getItemCount(): Int {
		return tabList.size
	}
}
