/*
 * Shows a paged screen whose tabs and pages come from the view model's menu list. The state flow
 * switches between a network error view, a loading dialog and the rendered pages. A floating
 * button event or a deep link moves the pager to a given page. Each render rebuilds the adapter
 * only when the menu list changes, then reattaches the tab mediator and then applies any pending
 * deep link. Pager positions are one ahead of menu indexes because of the leading dummy page.
 */
package com.naver.series.feature.freebox

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.toolbar.ToolbarType
import com.naver.series.common.ui.viewpager2.attachLoopingViewPager2
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.extension.android.firstPathSegment
import com.naver.series.extension.android.ui.addTabTypefaceListener
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.hideFirstAndLastTabViews
import com.naver.series.extension.android.ui.removeTooltip
import com.naver.series.extension.android.ui.setTabTypeface
import com.naver.series.feature.freebox.databinding.FreeboxFragmentBinding
import com.naver.series.feature.freebox.uistate.FreeBoxLNBMenuUiState
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.navigator.consumeDeeplinkUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Hilt base class receives the layout, the toolbar container id and the toolbar type. The
 * injected fields below are used from onResume and from state collection.
 */
@AndroidEntryPoint
class FreeBoxFragment : Hilt_FreeBoxFragment(
    R.layout.freebox_fragment,
    R.id.fragment_container_toolbar,
    ToolbarType.Service
) {

    /**
     * This field is kept so that setupTabLayout can detach the previous mediator before it
     * attaches a new one on each rendered state.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Only one instance exists, so the unregister-then-register step in setupTabLayout leaves at
     * most one registration on the pager.
     */
    private val tabTypefaceCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.freeboxTablayout.getTabAt(position)?.setTabTypeface(Typeface.BOLD)
        }
    }

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * The binding is assigned in onViewCreated, so every helper that reads it must run after that
     * point.
     */
    private var binding by autoCleared<FreeboxFragmentBinding>()

    /**
     * The manager is built lazily, so a dismiss call made before any show still creates it from
     * the fragment's context.
     */
    private val loadingDialogManager: LoadingDialogManager by lazy {
        LoadingDialogManager(requireContext())
    }

    private val freeBoxViewModel: FreeBoxViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        clientLogger.onPageView("FREEBOX", null)

        // The handler is tied to the view lifecycle. Its Boolean reports whether the GNB click was
        // handled here.
        stackPriorityHandlerManager.registerHandler(
            "GNB_CLICK",
            viewLifecycleOwner.lifecycle
        ) {
            val tabLayoutPageIndex = binding.freeboxTablayout.selectedTabPosition
            // Position 1 is the first real page. When tab 3 is selected, the pager jumps to 1 and
            // returns true. When position 1 is already selected, it returns false so the click
            // passes on.
            if (tabLayoutPageIndex != 1) {
                binding.freeboxViewpager.setCurrentItem(1, false)
                true
            } else {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set before the setup calls below, because each of them reads it.
        binding = FreeboxFragmentBinding.bind(view)

        applyEdgeToEdgeInsets()
        configureViewPager()
        observeLnbState()
        initNetworkErrorView()
    }

    private fun applyEdgeToEdgeInsets() = with(binding) {
        freeboxTablayout.applyEdgeToEdgeInsets()
        freeboxViewpager.applyEdgeToEdgeInsets()
    }

    private fun dismissLoadingDialog() {
        loadingDialogManager.dismiss()
    }

    /**
     * Suppose the adapter has 5 items. Positions 0 to 2 return the current position plus 1, and
     * position 3 or more returns 1. With no adapter, itemCount is 0, so any position from -2 up
     * returns 1.
     */
    private fun computeNextPageIndex(): Int {
        // 순환형 ViewPager이므로 앞뒤 더미 페이지를 고려해 다음 위치를 계산함.
        val itemCount = binding.freeboxViewpager.adapter?.itemCount ?: 0
        val currentPosition = binding.freeboxViewpager.currentItem
        val finalDummyViewIndex = itemCount - 2
        return if (currentPosition < finalDummyViewIndex) {
            currentPosition + 1
        } else {
            // 첫번째 더미 뷰는 fake 화면이기 때문에 1 번째로 이동시켜준다.
            1
        }
    }

    private fun handleDeepLinkUri() {
        // The method returns early when there is no URI. Only a freebox host whose first path
        // segment is list, in any letter case, selects a page.
        val deeplinkUri = consumeDeeplinkUri() ?: return
        if (deeplinkUri.host.equals("freebox", true) && deeplinkUri.firstPathSegment().equals(
                "list",
                true
            )
        ) {
            val type = deeplinkUri.getQueryParameter("type")
            // The lookup waits until the view is started and the menu list is not empty, so the
            // index is taken from loaded menus.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val uiState = freeBoxViewModel.uiState.first {
                    it.menuList.isNotEmpty()
                }
                val index = uiState.menuList.indexOfFirst {
                    it.type.equals(type, true)
                }
                // For type "b" in menus [a, b, c], index 1 becomes page 2. An unknown or missing
                // type gives -1, and the page stays as it is.
                if (index != -1) {
                    setCurrentPage(index + 1)
                }
            }
        }
    }

    private fun configureViewPager() {
        binding.freeboxViewpager.offscreenPageLimit = 1
    }

    private fun initNetworkErrorView() {
        binding.networkErrorView.setNetworkErrorRefreshButtonBinding {
            freeBoxViewModel.refresh()
        }
    }

    private fun observeLnbState() {
        // A refresh runs only when no menus are held, so a recreated view reuses the view model's
        // existing list.
        if (freeBoxViewModel.uiState.value.menuList.isEmpty()) {
            freeBoxViewModel.refresh()
        }
        freeBoxViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when {
                    uiState.networkError -> {
                        binding.networkErrorView.root.visibility = View.VISIBLE
                        dismissLoadingDialog()
                    }
                    uiState.loading -> {
                        binding.networkErrorView.root.visibility = View.GONE
                        showLoadingDialog()
                    }
                    else -> {
                        binding.networkErrorView.root.visibility = View.GONE
                        renderLnbMenu(uiState)
                        dismissLoadingDialog()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            // 수집이 끝나면 로딩 다이얼로그를 닫아 줌.
            .invokeOnCompletion { dismissLoadingDialog() }

        freeBoxViewModel.floatingButtonEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                val nextPageIndex = computeNextPageIndex()
                // Page minus 1 maps back to a menu index. An index outside the list logs with a
                // null integration log list.
                val menuItemEntity = freeBoxViewModel.uiState.value.menuList.getOrNull(nextPageIndex - 1)
                clientLogger.onClick(
                    areaName = "FLOATING_BUTTON",
                    elementName = "ITEM",
                    integrationLogList = menuItemEntity?.integrationLogList
                )
                setCurrentPage(nextPageIndex)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setCurrentPage(index: Int) {
        binding.freeboxViewpager.setCurrentItem(index, false)
    }

    private fun renderLnbMenu(uiState: FreeBoxLNBMenuUiState) {
        // Recreate the adapter only when the menu list changes
        if ((binding.freeboxViewpager.adapter as? FreeBoxPagerAdapter)?.menuList != uiState.menuList) {
            binding.freeboxViewpager.adapter =
                FreeBoxPagerAdapter(this, uiState.menuList, freeBoxViewModel.serviceType)
            binding.freeboxViewpager.attachLoopingViewPager2(
                viewLifecycleOwner.lifecycle,
                binding.freeboxTablayout
            )
        }

        setupTabLayout(uiState)
        // The deep link is handled after the adapter and the tabs exist, so setCurrentPage has
        // pages to select.
        handleDeepLinkUri()
    }

    private fun setupTabLayout(lnbUiState: FreeBoxLNBMenuUiState) {
        tabLayoutMediator?.detach()
        // Auto refresh is on and smooth scroll is off, so tab titles follow adapter changes and
        // tab selection jumps without animation.
        tabLayoutMediator = TabLayoutMediator(
            binding.freeboxTablayout,
            binding.freeboxViewpager,
            true,
            false
        ) { tab, index ->
            // 무한 스크롤이므로 -1 때줌.
            val menuItemEntity = lnbUiState.menuList.getOrNull(index - 1)
            tab.text = menuItemEntity?.title
            tab.removeTooltip()
            // This click handler logs with the menu entry of this tab, then jumps straight to the
            // tab's pager position.
            tab.view.setOnClickListener {
                clientLogger.onClick(
                    areaName = "LNB",
                    elementName = "ITEM",
                    integrationLogList = menuItemEntity?.integrationLogList
                )
                binding.freeboxViewpager.setCurrentItem(tab.position, false)
            }
        }.also { it.attach() }

        with(binding.freeboxTablayout) {
            // Clearing the listeners first stops repeated renders from stacking duplicate typeface
            // listeners.
            clearOnTabSelectedListeners()
            addTabTypefaceListener()
            hideFirstAndLastTabViews()
        }
        // 해당 위치의 탭 글꼴을 굵게 표시함.
        binding.freeboxViewpager.unregisterOnPageChangeCallback(tabTypefaceCallback)
        binding.freeboxViewpager.registerOnPageChangeCallback(tabTypefaceCallback)
    }

    /**
     * The dialog is shown only for a loading state without a network error. Every other branch and
     * the end of collection dismiss it.
     */
    private fun showLoadingDialog() {
        loadingDialogManager.show()
    }
}
