/*
 * Shows a two-tab pager in the novel viewer settings by linking a TabLayout to a ViewPager2 whose
 * pages come from ViewerSettingsEpisodeScrapPagerAdapter. Each tab selection is stored as
 * currentEpisodeTab in the activity-scoped NovelViewerSettingsViewModel. That stored value
 * outlives this fragment's view and picks the tab the next time the pager is set up. Every
 * selection is also logged as a screen event.
 */
package com.naver.series.viewer.ui.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.FragmentViewerEpisodeScrapListBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.selected
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewerSettingsEpisodeScrapListFragment : Hilt_ViewerSettingsEpisodeScrapListFragment() {

	companion object {
		fun newInstance(): ViewerSettingsEpisodeScrapListFragment = ViewerSettingsEpisodeScrapListFragment()
	}

	private var binding: FragmentViewerEpisodeScrapListBinding by autoCleared()

	/**
	 * Scoped to the hosting activity, so currentEpisodeTab survives when this fragment's view is
	 * destroyed and recreated.
	 */
	private val viewModel: NovelViewerSettingsViewModel by activityViewModels()
	private var adapter: ViewerSettingsEpisodeScrapPagerAdapter by autoCleared()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		this.binding = FragmentViewerEpisodeScrapListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupViewPager()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun setupViewPager() {
		adapter = ViewerSettingsEpisodeScrapPagerAdapter(this)
		binding.viewpagerList.adapter = adapter

		// The mediator takes each tab's label from the adapter's string ids through applyTabTitle.
		// attach needs the pager adapter set first, which is why this comes after assigning it.
		TabLayoutMediator(binding.tablayoutList, binding.viewpagerList) { tab, position ->
			applyTabTitle(tab, position)
		}.attach()

		binding.tablayoutList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				binding.tablayoutList.selected(binding.tablayoutList, tab.position, true)
				// Jumps without animation, so the page follows the tab at once.
				binding.viewpagerList.setCurrentItem(tab.position, false)
				viewModel.currentEpisodeTab = tab.position
				logTabEvent(adapter.getTabNameId(tab.position))
			}


			override fun onTabUnselected(tab: TabLayout.Tab) {
				binding.tablayoutList.selected(binding.tablayoutList, tab.position, false)
			}

			override fun onTabReselected(tab: TabLayout.Tab) {
				binding.tablayoutList.selected(binding.tablayoutList, tab.position, true)
				viewModel.currentEpisodeTab = tab.position
				logTabEvent(adapter.getTabNameId(tab.position))
			}
		})

		// Restores the stored tab. The listener is already registered, so this also stores and
		// logs the tab. If that tab is already selected, onTabReselected runs instead.
		binding.tablayoutList.selectTab(binding.tablayoutList.getTabAt(viewModel.currentEpisodeTab))
	}

	private fun applyTabTitle(tab: TabLayout.Tab, position: Int) {
		tab.text = binding.tablayoutList.context.getString(adapter.getTabNameId(position))
	}

	private fun logTabEvent(@StringRes tabNameId: Int) {
		NdsEventLogger.eventOnCurrentScreen(
			when (tabNameId) {
				R.string.viewer_scrap_list -> "bookmarkListTab"
				else -> "volumeListTab"
			}
		)
	}
}
