/*
 * Shows a work's introduction: a toolbar titled from the view model's state above a two-page
 * tabbed pager. The contents number comes from the intent's "contentsNo" extra, or from saved
 * state after recreation. The number must be set before the view model is first read, because the
 * factory lambda captures it at that moment. An optional "tabIndex" extra chooses the opening tab.
 */
package com.naver.series.contentsintro

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.naver.series.databinding.ActivityContentsIntroductionBinding
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.ui.removeAllTooltips
import com.naver.series.extension.android.ui.setTabTypefaceAt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ContentsIntroductionActivity : Hilt_ContentsIntroductionActivity() {
    private val binding by lazy { ActivityContentsIntroductionBinding.inflate(layoutInflater) }

    /**
     * Defaults to 0, the first tab, when the extra is missing.
     */
    private val tabIndex by lazy { intent.getIntExtra("tabIndex", 0) }

    private var contentsNo = 0

    @Inject
    lateinit var viewModelFactory: ContentsIntroductionViewModel.ContentsIntroductionViewModelFactory

    /**
     * The delegate is lazy, so this lambda runs at the first access of viewModel, which is the
     * collector set up below. contentsNo has already been assigned by then. Reading viewModel any
     * earlier in onCreate would build the view model with 0.
     */
    private val viewModel: ContentsIntroductionViewModel by viewModels {
        ContentsIntroductionViewModel.provideFactory(viewModelFactory, contentsNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root)
        setSupportActionBar(binding.toolbarContentsDetail)

        // restore the contents number after recreation, otherwise take it from the intent
        contentsNo = if (savedInstanceState != null) {
            savedInstanceState.getInt("contentsNo")
        } else {
            // Without the extra, the number becomes -1.
            intent.getIntExtra("contentsNo", -1)
        }

        // flowWithLifecycle collects only while the activity is at least STARTED, so title updates
        // stop in the background and resume afterward.
        viewModel.introductionState
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                binding.introToolbarTitle.text = state.title
            }
            .launchIn(lifecycleScope)

        // The pager takes the number from the view model, not from the activity field.
        binding.introFragmentPager.adapter =
            ContentsIntroductionFragmentPagerAdapter(viewModel.contentsNo, supportFragmentManager)

        // The selected or reselected tab gets typeface argument 1, and a deselected tab gets 0.
        binding.introTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.introTabs.setTabTypefaceAt(tab.position, 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.introTabs.setTabTypefaceAt(tab.position, 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.introTabs.setTabTypefaceAt(tab.position, 1)
            }
        })
        // This builds the tabs from the adapter's page titles, so selecting a tab by index has to
        // come after it.
        binding.introTabs.setupWithViewPager(binding.introFragmentPager)
        binding.introTabs.removeAllTooltips()
        // An index outside the adapter's two pages returns null, which leaves the default tab
        // selected.
        binding.introTabs.getTabAt(tabIndex)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the number lets onCreate restore it after recreation, where the intent extra is
        // no longer read.
        outState.putInt("contentsNo", contentsNo)
    }

    companion object
}
