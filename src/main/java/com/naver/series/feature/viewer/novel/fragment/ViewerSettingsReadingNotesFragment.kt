/*
 * Shows the reading-note lists as a tabbed pager inside the viewer settings layer, with a
 * TabLayout tied to a ViewPager through TabLayoutMediator and tab labels taken from the pager
 * adapter's string resource ids. The chosen tab index is kept in an activity-scoped view model, so
 * it outlives this fragment's view and is restored when the tabs are rebuilt. Each selection bolds
 * the tab, switches the page without animation and logs an event keyed by the tab's label
 * resource.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setTabTypefaceAt
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.ViewerSettingsReadingNotesPagerAdapter
import com.naver.series.feature.viewer.novel.databinding.FragmentViewerReadingNotesBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewerSettingsReadingNotesFragment : Hilt_ViewerSettingsReadingNotesFragment() {

    companion object {
        fun newInstance(): ViewerSettingsReadingNotesFragment {
            return ViewerSettingsReadingNotesFragment()
        }
    }

    private var binding: FragmentViewerReadingNotesBinding by autoCleared()
    private var adapter: ViewerSettingsReadingNotesPagerAdapter by autoCleared()
    /**
     * Shared with the hosting activity, so currentPage survives recreation of this fragment's
     * view.
     */
    private val viewModel: NovelViewerSettingsViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewerReadingNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab strip and pager both take the settings layer base color so they match the layer
        // around them.
        val settingsLayerBackgroundColor = requireContext().getSettingLayerBaseColor()
        binding.tablayoutList.setBackgroundColor(settingsLayerBackgroundColor)
        binding.viewPager.setBackgroundColor(settingsLayerBackgroundColor)
        // Runs after onCreateView has set binding, which setupTabs reads.
        setupTabs()
    }

    private fun setupTabs() {
        adapter = ViewerSettingsReadingNotesPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // attach must follow setting the pager adapter, because the mediator builds one tab per
        // adapter item and labels each from getTabNameId.
        TabLayoutMediator(binding.tablayoutList, binding.viewPager) { tab, position ->
            tab.text = binding.tablayoutList.context.getString(adapter.getTabNameId(position))
        }.apply {
            attach()
        }
        binding.tablayoutList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tablayoutList.setTabTypefaceAt(tab.position, Typeface.BOLD)
                // Passing false jumps straight to the page instead of scrolling through the ones
                // in between.
                binding.viewPager.setCurrentItem(tab.position, false)
                viewModel.currentPage = tab.position
                logTabSelected(adapter.getTabNameId(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.tablayoutList.setTabTypefaceAt(tab.position, Typeface.NORMAL)
            }

            // Repeats the bold style, saved page and log of a selection, but skips setCurrentItem
            // since the pager already shows this page.
            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.tablayoutList.setTabTypefaceAt(tab.position, Typeface.BOLD)
                viewModel.currentPage = tab.position
                logTabSelected(adapter.getTabNameId(tab.position))
            }
        })
        // The listener is registered first, so this restore runs through onTabSelected, or
        // onTabReselected when the saved index is the tab already selected, and is styled and
        // logged.
        binding.tablayoutList.selectTab(binding.tablayoutList.getTabAt(viewModel.currentPage))
    }

    private fun logTabSelected(@StringRes tabNameId: Int) {
        // Turns a label resource into its log code, for example R.string.viewer_scrap_list gives
        // "bookmarkListTab"; any other id returns early and nothing is logged.
        val tabNameLogCode = when (tabNameId) {
            R.string.viewer_memo_list -> "highlightListTab"
            R.string.viewer_scrap_list -> "bookmarkListTab"
            R.string.viewer_episode_list -> "volumeListTab"
            else -> return
        }
        NdsEventLogger.eventOnCurrentScreen(tabNameLogCode)
    }

}
