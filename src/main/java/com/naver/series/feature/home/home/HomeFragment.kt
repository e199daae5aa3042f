/*
 * Hosts the home menu pager, whose pages and tabs come from the view model's state, and reports
 * each selected page back so the chosen menu survives view recreation. onViewCreated wires the
 * pager, fetches menus only if none are held, and collects the state and deep link flows for the
 * view's lifetime; render rebuilds the adapter, tabs and selection only when the menu list
 * changes. Pager positions run one ahead of menu indices, because the first and last positions are
 * end pages with no menu. onDestroyView detaches the mediator and clears the binding, so later
 * callbacks find null and return early.
 */
package com.naver.series.feature.home.home

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButton
import com.naver.series.common.ui.toolbar.ToolbarType
import com.naver.series.common.ui.viewpager2.attachLoopingViewPager2
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.home.HomeLNBMenu
import com.naver.series.extension.android.ui.addTabTypefaceListener
import com.naver.series.extension.android.ui.hideFirstAndLastTabViews
import com.naver.series.extension.android.ui.removeTooltip
import com.naver.series.extension.android.ui.setTabTypeface
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.HomeFragmentBinding
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.navigator.consumeDeeplinkUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The home tab: one LNB menu per page (recommendation, ranking, ranking group, story tabs) in a
 * looping pager with a shimmer page at each end.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(
    R.layout.home_fragment,
    R.id.toolbar_container,
    ToolbarType.Service,
) {
    /**
     * Logs a page view on every resume and a click for each LNB tab tap.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Receives the "GNB_CLICK" handler on each resume, tied to the view's lifecycle.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Passed to the pager adapter to create the page fragments.
     */
    @Inject
    lateinit var fragmentCreator: FragmentCreator

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to the fragment rather than its view, so the menu list and the saved current menu
     * outlive a recreated view.
     */
    private val lnbMenuViewModel: HomeLNBMenuViewModel by viewModels()

    /**
     * Set only between onViewCreated and onDestroyView; every method that reads it returns early
     * when it is null.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Held so the previous mediator can be detached before a new one is attached, and again when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HomeFragmentBinding.bind(view).also { binding = it }
        // Keeps one page on each side of the current page alive.
        binding.homeFragmentPager.offscreenPageLimit = 1
        // Retries with the saved menu, or the recommendation menu when none is saved.
        binding.layoutNetworkError.composeViewRefresh.setNetworkErrorRefreshButton {
            lnbMenuViewModel.refresh(lnbMenuViewModel.getCurrentMenu() ?: DEFAULT_MENU)
        }
        // Bolds the selected tab and saves its menu. position - 1 gives the menu index, so
        // position 3 saves menuList[2]; the end pages map to -1 and size, where getOrNull returns
        // null and nothing is saved.
        binding.homeFragmentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.homeTab.getTabAt(position)?.setTabTypeface(Typeface.BOLD)
                lnbMenuViewModel.uiState.value.menuList.getOrNull(position - 1)?.let {
                    lnbMenuViewModel.saveCurrentMenu(it.tabCode)
                }
            }
        })

        // The menu is fetched only when none is held yet, so a recreated view reuses the cached menu.
        if (lnbMenuViewModel.uiState.value.menuList.isEmpty()) {
            lnbMenuViewModel.refresh(lnbMenuViewModel.getCurrentMenu() ?: DEFAULT_MENU)
        }
        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view's scope cancels it when the view is destroyed.
        lnbMenuViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Deep link events are collected the same way, so a link is handled only while the view is
        // started.
        lnbMenuViewModel.deepLinkEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleDeepLink)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        clientLogger.onPageView(PAGE_NAME, null)
        // A deep link handed over by the main screen is consumed once, also when home is reused.
        consumeDeeplinkUri()?.let { lnbMenuViewModel.setDeepLinkEvent(it) }
        // The handler returns true only when it moved the pager, and false when the view is gone,
        // the recommendation menu is missing, or it is already shown.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            // A second tap on the home tab goes back to the recommendation page if another is shown.
            val menuList = lnbMenuViewModel.uiState.value.menuList
            val index = menuList.indexOfFirst { it.tabCode == DEFAULT_MENU }
            val pager = binding?.homeFragmentPager ?: return@registerHandler false
            // The recommendation menu at index 0 sits at pager position 1, so position 1 is
            // checked and set.
            if (index != -1 && pager.currentItem != index + 1) {
                pager.setCurrentItem(index + 1, false)
                true
            } else {
                false
            }
        }
    }

    /**
     * The mediator is detached before the binding is cleared, while the tab layout and pager it
     * links still exist.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The error layout follows networkError. On error or an empty list, the pager keeps whatever
     * it already shows.
     */
    private fun render(uiState: HomeLNBMenuUiState) {
        val binding = binding ?: return
        binding.layoutNetworkError.root.isVisible = uiState.networkError
        if (uiState.networkError || uiState.menuList.isEmpty()) return

        // The adapter is rebuilt only when the menu list changes.
        if ((binding.homeFragmentPager.adapter as? HomeFragmentPagerAdapter)?.menuList != uiState.menuList) {
            // A new adapter is built only for a changed list, so the page fragments are not
            // rebuilt on every state emission.
            binding.homeFragmentPager.adapter = HomeFragmentPagerAdapter(
                fragmentCreator = fragmentCreator,
                serviceType = lnbMenuViewModel.serviceType.name,
                menuList = uiState.menuList,
                fragment = this,
            )
            setupTabLayout(uiState.menuList)
            // Attached after the new adapter and tabs are set, scoped to the view's lifecycle.
            binding.homeFragmentPager.attachLoopingViewPager2(viewLifecycleOwner.lifecycle, binding.homeTab)
            // The saved menu wins over the state's initial selection, so a recreated view returns
            // to the page last shown.
            val selection = lnbMenuViewModel.getCurrentMenu() ?: uiState.initialLNBMenuSelect
            // If the tab code matches no menu, selectMenu returns false and the pager stays where
            // it is.
            selectMenu(uiState.menuList, selection)
        }
    }

    /**
     * Any previous mediator is detached first, so only one mediator links the tabs to the pager.
     */
    private fun setupTabLayout(menuList: List<HomeLNBMenu>) {
        val binding = binding ?: return
        tabLayoutMediator?.detach()
        // Arguments: autoRefresh is true, so the tabs follow adapter changes, and smoothScroll is
        // false, so a tab tap jumps straight to its page.
        tabLayoutMediator = TabLayoutMediator(binding.homeTab, binding.homeFragmentPager, true, false) { tab, position ->
            // Positions 0 and size + 1 are the shimmer pages at both ends.
            val menu = menuList.getOrNull(position - 1)
            tab.text = menu?.tabName
            tab.removeTooltip()
            // The tab's own click listener is replaced so every tap is logged with its menu's logs
            // before the pager jumps to that position.
            tab.view.setOnClickListener {
                clientLogger.onClick(
                    areaName = "LNB",
                    elementName = "ITEM",
                    integrationLogList = menu?.integrationLogList?.filterIsInstance<IntegrationLog>(),
                )
                binding.homeFragmentPager.setCurrentItem(tab.position, false)
            }
        }.also { it.attach() }
        // Listeners are cleared before the typeface listener is added, so rebuilding the tabs does
        // not stack duplicate listeners.
        with(binding.homeTab) {
            clearOnTabSelectedListeners()
            addTabTypefaceListener()
            hideFirstAndLastTabViews()
        }
    }

    /**
     * Matches the tab code ignoring case and saves the menu's own code. With "ranking" and RANKING
     * at index 1, the pager moves to position 2 and "RANKING" is saved. Returns false without any
     * change when nothing matches.
     */
    private fun selectMenu(menuList: List<HomeLNBMenu>, tabCode: String): Boolean {
        val index = menuList.indexOfFirst { it.tabCode.equals(tabCode, ignoreCase = true) }
        if (index == -1) return false
        binding?.homeFragmentPager?.setCurrentItem(index + 1, false)
        lnbMenuViewModel.saveCurrentMenu(menuList[index].tabCode)
        return true
    }

    /**
     * A home deep link names the LNB menu in "tab" (its tab code, e.g. RECOMMENDATION or RANKING).
     * A ranking type in "type" with an optional "filterType" is stored as the ranking selection
     * before the page is shown.
     */
    private fun handleDeepLink(uri: Uri) {
        // Runs in the view's scope, so it is cancelled if the view is destroyed while waiting.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the first state with menus, so a link that arrives before the fetch
            // finishes still opens its page.
            val menuList = lnbMenuViewModel.uiState.first { it.menuList.isNotEmpty() }.menuList
            val rankingType = uri.getQueryParameter("type")?.uppercase()
            // The ranking selection is stored even when the link names no tab.
            if (rankingType != null) {
                lnbMenuViewModel.updateHomeRankingFilterTypeSelection(
                    serviceType = lnbMenuViewModel.serviceType,
                    rankingType = rankingType,
                    filterType = uri.getQueryParameter("filterType")?.uppercase(),
                )
            }
            // A link without "tab" stops here, after only storing the ranking selection.
            val tab = uri.getQueryParameter("tab")?.uppercase() ?: return@launch
            // If the tab code matches no menu, a ranking menu whose sub type, or one of whose
            // group sub types, equals the ranking type is opened instead.
            if (!selectMenu(menuList, tab) && rankingType != null) {
                val index = menuList.indexOfFirst {
                    (it is HomeLNBMenu.Ranking && it.tabSubType == rankingType) ||
                        (it is HomeLNBMenu.RankingGroup && it.tabSubTypeList.contains(rankingType))
                }
                if (index != -1) binding?.homeFragmentPager?.setCurrentItem(index + 1, false)
            }
        }
    }

    /**
     * DEFAULT_MENU is both the fallback when nothing is saved and the page a second home tap
     * returns to.
     */
    private companion object {
        const val DEFAULT_MENU = "RECOMMENDATION"
        const val PAGE_NAME = "HOME"
    }
}
