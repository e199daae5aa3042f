/*
 * Shows the event screen as a tabbed, looping ViewPager2 whose pages come from the menu list in
 * EventLNBMenuViewModel's UI state. onViewCreated binds the views and starts collecting that
 * state. Each emission shows the loading dialog, shows the network error view, or rebuilds the
 * pager adapter and tab mediator through updateAdapter. Adapter positions are offset by one from
 * menuList indexes, with position 1 as the first menu item, so every lookup uses position - 1.
 * Each tab shows a new-dot marker until it is selected, and the view model keeps the ids whose
 * dots were hidden.
 */
package com.naver.series.event

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.toolbar.ToolbarType
import com.naver.series.common.ui.viewpager2.attachLoopingViewPager2
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.domain.model.event.EventLNBMenuType
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.event.databinding.FragmentEventBinding
import com.naver.series.extension.android.ui.addTabTypefaceListener
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.hideFirstAndLastTabViews
import com.naver.series.extension.android.ui.removeAllTooltips
import com.naver.series.extension.android.ui.setDotVisible
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.navigator.getDeeplinkUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment(
    R.layout.fragment_event,
    R.id.toolbar_container,
    ToolbarType.Service,
) {
    /**
     * Assigned in setupTabLayout from the inflated view; every other method reads it, so none of
     * them may run before onViewCreated.
     */
    private var binding by autoCleared<FragmentEventBinding>()

    private val eventLnbMenuViewModel by viewModels<EventLNBMenuViewModel>()
    /**
     * Created on first use because requireContext only works once the fragment is attached.
     */
    private val loadingDialogManager by lazy { LoadingDialogManager(requireContext()) }

    /**
     * Kept so the previous mediator can be detached before a new one is attached on each loaded
     * state.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    private fun dismissLoading() {
        loadingDialogManager.dismiss()
    }

    private fun showLoading() {
        loadingDialogManager.show()
    }

    private fun setupViewPager() {
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun setupNetworkErrorView() {
        binding.networkErrorView.setNetworkErrorRefreshButtonBinding {
            eventLnbMenuViewModel.refresh()
        }
    }

    private fun observeLnbMenu(savedInstanceState: Bundle?) {
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED and
        // resumes it afterward.
        with(eventLnbMenuViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)) {
            onEach {
                // loading is checked first, so a state that is both loading and networkError shows
                // the dialog and hides the error view.
                when {
                    it.loading -> {
                        binding.networkErrorView.root.isVisible = false
                        showLoading()
                    }

                    it.networkError -> {
                        binding.networkErrorView.root.isVisible = true
                        dismissLoading()
                    }

                    else -> {
                        binding.networkErrorView.root.isVisible = false
                        // savedInstanceState is the one captured in onViewCreated, so after a
                        // restore it stays non-null for every emission and the current page is not
                        // reset.
                        updateAdapter(lnbUiState = it, savedInstanceState = savedInstanceState)
                        dismissLoading()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope).invokeOnCompletion {
                // Runs when the collecting job ends, for example when the view is destroyed, so
                // the loading dialog is not left showing.
                dismissLoading()
            }
        }
    }

    private fun setupTabLayout(view: View) {
        binding = FragmentEventBinding.bind(view)
        // Reads the current state once, so tabs and swiping start disabled when there is at most
        // one menu; updateAdapter recomputes this on every loaded emission.
        val isTabEnabled = eventLnbMenuViewModel.uiState.value.menuList.size > 1

        binding.viewPager.isUserInputEnabled = isTabEnabled
        binding.tabLayout.isVisible = isTabEnabled

        binding.tabLayout.applyEdgeToEdgeInsets()
        binding.viewPager.applyEdgeToEdgeInsets()
    }

    /**
     * @param position the adapter position of TabLayout
     */
    private fun shouldHandleTab(
        lnbUiState: EventLNBMenuUiState,
        position: Int
    ): Boolean {
        // Adapter position 1 maps to menu index 0; position 0 and any position past the list give
        // null and return false.
        val emphasisLnbMenu = lnbUiState.menuList.getOrNull(
            index = position - 1,
        ) ?: return false
        // True while this menu's new dot has not been hidden.
        return !eventLnbMenuViewModel.getHiddenNewDotIds().contains(emphasisLnbMenu.id)
    }

    /**
     * 이벤트 배너 탭을 선택합니다.
     */
    private fun selectEventBannerTab() {
        val menuList = eventLnbMenuViewModel.uiState.value.menuList
        val index = menuList.indexOfFirst { it.lnbType == EventLNBMenuType.EVENT_BANNER }

        // A result of -1 means there is no banner menu, and index 0 maps to position 1, the page
        // chosen on first load. Example: a banner at index 2 selects page 3.
        if (index > 0) {
            binding.viewPager.setCurrentItem(index + 1, false)
        }
    }

    private fun updateAdapter(
        lnbUiState: EventLNBMenuUiState,
        savedInstanceState: Bundle?
    ) {
        // Uses list equality, so an emission with an unchanged menuList keeps the existing adapter
        // and its pages; only a changed list replaces them.
        if ((binding.viewPager.adapter as? EventFragmentPagerAdapter)?.menuList != lnbUiState.menuList) {
            binding.viewPager.adapter = EventFragmentPagerAdapter(
                menuList = lnbUiState.menuList,
                fragment = this,
                serviceType = eventLnbMenuViewModel.getServiceType().name,
            )
            if (savedInstanceState == null) {
                // Position 1 is the first menu item; with saved state the current page is left as
                // it is.
                binding.viewPager.setCurrentItem(1, false)
            }
        }

        val isTabEnabled = lnbUiState.menuList.size > 1
        binding.viewPager.isUserInputEnabled = isTabEnabled
        binding.tabLayout.isVisible = isTabEnabled

        binding.viewPager.attachLoopingViewPager2(
            lifecycle = viewLifecycleOwner.lifecycle,
            tabLayout = binding.tabLayout,
        )

        setupTabMediator(lnbUiState = lnbUiState)

        // 딥링크로 진입했을 경우 이벤트 배너 탭 선택
        selectBannerForDeepLink()
    }

    /**
     * 딥링크로 진입했을 경우 이벤트 배너 탭 선택
     */
    private fun selectBannerForDeepLink() {
        getDeeplinkUri()
            ?.takeIf {
                it.host == "events"
            }?.run {
                selectEventBannerTab()
            }
    }

    private fun setupTabMediator(
        lnbUiState: EventLNBMenuUiState,
    ) {
        // Without detaching, the old mediator would stay attached to the same TabLayout and
        // ViewPager2.
        tabLayoutMediator?.detach()

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            /* autoRefresh = */ true,
            /* smoothScroll = */ false,
        ) { tab: TabLayout.Tab, position: Int ->
            bindTab(
                lnbUiState = lnbUiState,
                tab = tab,
                position = position,
            )
        }.also {
            it.attach()
            tabLayoutMediator = it
        }

        binding.tabLayout.removeAllTooltips()
        // Removes listeners from earlier calls, so the listener below holds only the latest
        // lnbUiState. The typeface listener is added again because it was cleared too.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addTabTypefaceListener()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (this@EventFragment.shouldHandleTab(
                        lnbUiState = lnbUiState,
                        position = tab.position,
                    )
                ) {
                    // Records the id so later bindTab calls skip its dot. Example: selecting the
                    // tab at position 3 hides the dot for menuList[2].
                    lnbUiState.menuList.getOrNull(tab.position - 1)?.id?.let(eventLnbMenuViewModel::hideNewDot)
                    tab.setDotVisible(isVisible = false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun bindTab(
        lnbUiState: EventLNBMenuUiState,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val menu = lnbUiState.menuList.getOrNull(position - 1)
        tab.text = menu?.title
        // Called for every bound tab, so the first and last tab views stay hidden after each
        // rebind.
        binding.tabLayout.hideFirstAndLastTabViews()
        tab.view.setOnClickListener {
            clientLogger.onClick(
                areaName = "LNB",
                elementName = "ITEM",
                integrationLogList = menu?.integrationLogList,
            )
            // Logs the click with the menu's integration logs, then jumps to this tab's page
            // without animation.
            binding.viewPager.setCurrentItem(tab.position, false)
        }
        // A tab with no title, such as one outside the menu list, stays hidden.
        tab.view.isVisible = !tab.text.isNullOrEmpty()

        // Position 1 never gets a dot, since it is the page shown on first load.
        if (shouldHandleTab(
                lnbUiState = lnbUiState,
                position = position,
            ) && position != 1
        ) {
            tab.setDotVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume against the view lifecycle. Returning true consumes the GNB
        // click by jumping back to the first menu page; false means the tab is already there.
        stackPriorityHandlerManager.registerHandler(
            eventName = "GNB_CLICK",
            lifecycle = viewLifecycleOwner.lifecycle,
            onClick = {
                if (binding.tabLayout.selectedTabPosition != 1) {
                    binding.viewPager.setCurrentItem(1, false)
                    true
                } else {
                    false
                }
            },
        )

        // Reloads the menus on each resume, which sends the observer through its loading branch
        // again.
        eventLnbMenuViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it assigns binding, which the pager setup and the state observer
        // read.
        setupTabLayout(view)
        setupViewPager()
        observeLnbMenu(savedInstanceState = savedInstanceState)
        setupNetworkErrorView()
    }
}
