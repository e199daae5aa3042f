/*
 * Shows benefit lists in two ViewPager2 tabs, one BenefitListFragment per service type, with the
 * tab order fixed by serviceTypes. The screen waits for BenefitListViewModel.state. A success
 * builds the pager once and may pick the opening tab. A failure covers the layout with a network
 * error view whose reload asks the view model to refresh. Whenever paging settles, the shown tab's
 * service type name is written back to the view model's selectedKey, and that value stops later
 * successes from moving the user to another tab.
 */
package com.naver.series.benefit

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.common.ui.common.ServiceTypeState.Companion.findByServiceType
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.databinding.ActivityBenefitListBinding
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.ui.removeTooltip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BenefitListActivity : Hilt_BenefitListActivity() {

    private val benefitViewModel: BenefitListViewModel by viewModels()

    /**
     * Tab position equals the index in this list: NOVEL is 0, COMIC is 1. The adapter, the tab
     * titles and the page callback all index into it.
     */
    private val serviceTypes = listOf(ServiceType.NOVEL, ServiceType.COMIC)

    private val binding by lazy { ActivityBenefitListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.FixedTopBar(binding.toolbar))
        setSupportActionBar(binding.toolbar)

        // flowWithLifecycle collects only while the activity is at least STARTED. filterNotNull
        // skips null values. Every non-null emission runs the block again, so the steps inside
        // must be safe to repeat.
        benefitViewModel.state
            .flowWithLifecycle(lifecycle)
            .filterNotNull()
            .onEach { result ->
                if (result.isSuccess) {
                    setupViewPager(binding)

                    // Only a fresh launch with no recorded tab picks the start tab. A recreated
                    // activity, or a success after the user has settled on a page, keeps the
                    // current tab.
                    if (savedInstanceState == null && benefitViewModel.selectedKey == null) {
                        selectInitialTab(result.dataOrNull()?.preferServiceType)
                    }
                } else {
                    // The reloader removes the cover right after asking for a refresh. A new
                    // failure shows it again through this same branch.
                    InstantCoverView.showNetworkError(
                        binding.layoutBenefitList, show = true,
                        reloader = {
                            benefitViewModel.refresh()
                            InstantCoverView.removeLayoutById(binding.layoutBenefitList)
                        }
                    )
                }
            }.launchIn(lifecycleScope)
    }

    private fun setupViewPager(binding: ActivityBenefitListBinding) {
        // The adapter check makes the adapter, mediator and page callback be set up only once,
        // although every success calls this method.
        if (binding.benefitViewPager.adapter == null) {
            binding.benefitViewPager.adapter = PagerAdapter(this)
            TabLayoutMediator(binding.benefitTabLayout, binding.benefitViewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()

            binding.benefitViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Saving only when scrolling goes idle records the settled page, not the pages
                    // passed mid-swipe. For example, page 1 stores "COMIC".
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        benefitViewModel.selectedKey = serviceTypes[binding.benefitViewPager.currentItem].name
                    }
                }
            })
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // A position outside serviceTypes leaves the tab untitled, but its tooltip is still
        // removed.
        serviceTypes.getOrNull(position)?.let { serviceType ->
            tab.text = resources.getString(serviceType.findByServiceType().stringResId)
        }
        tab.removeTooltip()
    }

    private fun selectInitialTab(userPreferServiceType: String?) {
        // The deep link's query parameter wins over the user's preferred service type
        val tabParam = (intent.data?.getQueryParameter("serviceType") ?: userPreferServiceType)?.uppercase()
        val serviceType = ServiceType.findByName(tabParam)
        // A service type not in serviceTypes gives -1 from indexOf, which coerceIn turns into 0,
        // the first tab.
        val index = serviceTypes.indexOf(serviceType).coerceIn(0, serviceTypes.size - 1)

        // If the pager is laid out with no pending layout, the page is set at once. Otherwise the
        // jump waits for the next layout pass. Passing false jumps without smooth scrolling.
        if (binding.benefitViewPager.isLaidOut && !binding.benefitViewPager.isLayoutRequested) {
            binding.benefitViewPager.setCurrentItem(index, false)
        } else {
            binding.benefitViewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // The listener removes itself first, so only the first layout change sets the
                    // tab and later layouts leave the user's choice alone.
                    view.removeOnLayoutChangeListener(this)
                    binding.benefitViewPager.setCurrentItem(index, false)
                }
            })
        }
    }

    /**
     * The adapter is inner so it can read the activity's serviceTypes, which fixes the page count
     * at two.
     */
    private inner class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = serviceTypes.size

        override fun createFragment(position: Int): Fragment {
            // Each page gets its service type name under the "serviceType" key. A position outside
            // the list gets an empty bundle.
            val bundle = Bundle().apply {
                serviceTypes.getOrNull(position)?.let {
                    putString("serviceType", it.name)
                }
            }
            return BenefitListFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
