/*
 * Shows benefit lists in two tabs, novel and comic, each a fragment in a ViewPager2 linked to a
 * TabLayout. onCreate observes the view model's resource state. On success the pager is built once
 * and, on a fresh start, the initial tab comes from the intent's serviceType query parameter or
 * else the saved preference. On failure a retryable layout is shown. Once paging settles, the
 * current tab's service type is sent back to the view model.
 */
package com.naver.series.benefitlist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.domain.model.ServiceType
import com.naver.series.extension.beginTabUpdate
import com.naver.series.extension.endTabUpdate
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.databinding.ActivityBenefitListBinding
import layoutstate.LayoutAnimator
import preference.ServicePreference
import resource.ResourceState
import resource.data
import com.naver.series.core.architecture.usecase.isSuccess
import servicetype.ServiceTypeMapper

@AndroidEntryPoint
class BenefitListActivity : Hilt_BenefitListActivity() {
    private val viewModel by viewModels<BenefitListViewModel>()
    /**
     * Sets the tab order, index 0 novel and 1 comic; the adapter, the tab titles and the page
     * callback all index this list.
     */
    private val serviceTypes = listOf(ServiceType.NOVEL, ServiceType.COMIC)

    private val binding by lazy { ActivityBenefitListBinding.inflate(layoutInflater) }

    private fun setupViewPager(binding: ActivityBenefitListBinding) {
        // The guard keeps repeated success states from rebuilding the adapter, mediator and page
        // callback.
        if (binding.benefitViewPager.adapter == null) {
            binding.benefitViewPager.adapter = ServiceTypeAdapter(this)
            TabLayoutMediator(binding.tabLayout, binding.benefitViewPager, ::configureTab).attach()

            binding.benefitViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Reports only once scrolling stops, so pages passed during a swipe are never
                    // selected.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        viewModel.selectServiceType(serviceTypes[binding.benefitViewPager.currentItem].name)
                    }
                }
            })
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.beginTabUpdate()
        serviceTypes.getOrNull(position)?.let {
            tab.text = resources.getString(ServiceTypeMapper.from(it).stringResId)
        }
        tab.endTabUpdate()
    }

    private fun handleState(savedInstanceState: Bundle?, viewModel: BenefitListViewModel, state: ResourceState) {
        if (state.isSuccess) {
            setupViewPager(binding)

            // Skipped on recreation so the restored page is not overwritten.
            if (savedInstanceState == null) {
                selectInitialTab(state.data<ServicePreference>()?.serviceType)
            }
        } else {
            LayoutAnimator.show(binding.layoutBenefitList, retryable = true) {
                viewModel.retry()
                LayoutAnimator.hide(binding.layoutBenefitList)
            }
        }
    }

    private fun selectInitialTab(userPreferServiceType: String?) {
        // The query parameter wins over the preference, and both are uppercased to match enum
        // names.
        val serviceType = intent.data?.getQueryParameter("serviceType")?.uppercase()
            ?: userPreferServiceType?.uppercase()

        // A type not found in the list gives indexOf -1, which coerceIn turns into 0, the first
        // tab.
        val index = serviceTypes.indexOf(ServiceType.findByName(serviceType))
            .coerceIn(0, serviceTypes.size - 1)

        with(binding.benefitViewPager) {
            // If the pager is not laid out yet, the index is applied on the next layout by a
            // one-shot listener that removes itself first.
            if (isLaidOut && !isLayoutRequested) {
                setCurrentItem(index, false)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        binding.benefitViewPager.setCurrentItem(index, false)
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // savedInstanceState is captured, so every later emission still knows whether this was a
        // fresh start.
        viewModel.resourceState()
            .observe(this) { handleState(savedInstanceState, viewModel, it) }
    }

    private inner class ServiceTypeAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return serviceTypes.size
        }

        override fun createFragment(position: Int): Fragment {
            val args = Bundle().apply {
                // An out-of-range position gets an empty argument bundle.
                serviceTypes.getOrNull(position)?.let { putString("serviceType", it.name) }
            }

            return BenefitServiceFragment().apply {
                arguments = args
            }
        }
    }
}
