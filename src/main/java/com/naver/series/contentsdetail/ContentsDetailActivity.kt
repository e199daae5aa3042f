/*
 * Shows a contents detail screen for one contents number, taken from the launching intent or from
 * saved state. The number goes into a view model built by an injected factory, whose UI state flow
 * sets the toolbar title. A fragment pager adapter keyed by the view model's contents number
 * supplies pages to the tab layout, which draws the selected tab with typeface argument 1 and
 * others with 0.
 */
package com.naver.series.contentsdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.naver.series.extension.android.ui.removeAllTooltips
import com.naver.series.extension.android.ui.setTabTypefaceAt
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.ActivityContentsDetailBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ContentsDetailActivity : Hilt_ContentsDetailActivity() {

    companion object IntentFactory {
        /**
         * The extra keys must match the ones read in onCreate and by tabIndex, or the screen falls
         * back to defaults.
         */
        fun createIntent(context: Context, contentsNo: Int, tabIndex: Int): Intent {
            return Intent(context, ContentsDetailActivity::class.java).apply {
                putExtra("contentsNo", contentsNo)
                putExtra("tabIndex", tabIndex)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ContentsDetailViewModel.ContentsDetailViewModelFactory

    private var contentsNo = 0

    private val binding by lazy {
        ActivityContentsDetailBinding.inflate(layoutInflater)
    }

    private val tabIndex by lazy {
        intent.getIntExtra("tabIndex", 0)
    }

    /**
     * The factory lambda runs on first access of viewModel, so contentsNo must already be
     * assigned; onCreate sets it before the first access.
     */
    private val viewModel by viewModels<ContentsDetailViewModel> {
        ContentsDetailViewModel.provideFactory(viewModelFactory, contentsNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarContentsDetail)

        // After recreation the number comes from the bundle written in onSaveInstanceState; on
        // first launch a missing extra gives -1.
        contentsNo = if (savedInstanceState != null)
            savedInstanceState.getInt("contentsNo")
        else
            intent.getIntExtra("contentsNo", -1)

        // The flow is collected only while the lifecycle is at least STARTED, and collection stops
        // when it drops below.
        viewModel.contentsDetailUiState.flowWithLifecycle(lifecycle).onEach {
            binding.textviewIntroToolbarTitle.text = it.toolbarTitle
        }.launchIn(lifecycleScope)

        binding.introFragmentPager.adapter = ContentsDetailFragmentPagerAdapter(viewModel.contentsNo, supportFragmentManager)

        binding.introTabs.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
            setupWithViewPager(binding.introFragmentPager)
            removeAllTooltips()
        }


        // This must run after setupWithViewPager has created the tabs; getTabAt returns null for
        // an out-of-range index, so nothing is selected then.
        binding.introTabs.getTabAt(tabIndex)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo)
    }
}
