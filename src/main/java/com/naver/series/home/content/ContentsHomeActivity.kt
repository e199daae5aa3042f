/*
 * Shows the comic or novel content home as a ViewPager2 of menu pages kept in sync with a tab
 * strip, and rebuilds both whenever the LNB view model emits a loaded menu list. onCreate resolves
 * the service type from saved state, a deep link or extras, builds the view model through the
 * injected factory, and then wires the pager, the error view and the LNB flows. Menu targets from
 * intents or from the view model go through moveToMenu, which writes sub-tab state into the shared
 * state view model and then waits for the menu list to find the tab. currentMenuSelection tracks
 * the visible page and is reapplied when a new list loads; onNewIntent either refetches for a new
 * service type or just moves to the requested menu.
 */
package com.naver.series.home.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.Vp2PageDraggingListener
import com.naver.series.common.widget.extension.isTabPressed
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.ActivityHomeBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuBadge
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.appendNewDot
import com.naver.series.extension.firstPathSegment
import com.naver.series.extension.flowWithStarted
import com.naver.series.extension.getDataFromExtras
import com.naver.series.extension.secondPathSegment
import com.naver.series.extension.selected
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuUiState
import com.naver.series.home.common.lnb.uistate.fromHomeIntent
import com.naver.series.home.common.lnb.uistate.fromHomeMenu
import com.naver.series.home.common.lnb.uistate.fromSavedState
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel
import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory
import com.naver.series.home.common.ranking.RankingType
import com.naver.series.locker.LockerActivity
import com.naver.series.search.SearchActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentsHomeActivity : Hilt_ContentsHomeActivity() {
    /**
     * Holds sub-tab state (daily free sub-genre, story sub-tab, ranking filters) set by
     * moveToMenu; it is cleared when onNewIntent switches the service type.
     */
    private val stateViewModel: ContentsHomeStateViewModel by viewModels()
    /**
     * Lazy, so the manager is created on the first show or dismiss.
     */
    private val loadingDialog by lazy { LoadingDialogManager(this) }

    /**
     * Updated on every page selection, and set directly by onNewIntent on a type switch; on reload
     * it wins over the list's initial selection, and onSaveInstanceState writes it out.
     */
    private var currentMenuSelection: LNBMenuSelection? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached on each menu
     * reload.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Assigned at the start of onCreate before anything reads it; onNewIntent may replace it.
     */
    lateinit var serviceType: ServiceType
    lateinit var lnbViewModel: LNBViewModel
    lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var lnbViewModelFactory: LNBViewModelFactory

    companion object {
        fun createActivityIntent(
            context: Context,
            serviceType: ServiceType,
            tabType: HomeMenuType? = null,
            tabValue: Int? = null,
            tabGenreNo: Int? = null
        ): Intent {
            return Intent(context, ContentsHomeActivity::class.java).also {
                // Stored by enum name under the same "serviceType" key that resolveServiceType
                // reads from extras and saved state.
                it.putExtra("serviceType", serviceType.name)
                it.putExtra("KEY_TAB_TYPE", tabType?.name)
                it.putExtra("KEY_TAB_VALUE", tabValue)
                it.putExtra("KEY_TAB_TYPE_GENRE", tabGenreNo)
            }
        }
    }

    /**
     * A saved service type takes precedence, then a deep link host, then extras. "comix" maps to COMIC, and
     * any other non-"ranking" host maps to NOVEL.
     */
    private fun resolveServiceType(intent: Intent, savedInstance: Bundle? = null): ServiceType {
        // Saved state wins, so a recreated activity keeps the type it last showed even if
        // onNewIntent changed it after launch.
        savedInstance?.getString("serviceType")?.let { return ServiceType.getType(it) }
        // Any deep link with a host decides here: host "comix" gives COMIC, "ranking" reads the
        // serviceType query parameter, and any other host, such as "webnovel", gives NOVEL.
        if (intent.data != null && intent.data!!.host != null) {
            return when (intent.data?.host) {
                "ranking" -> {
                    ServiceType.getType(intent.data?.getQueryParameter("serviceType"))
                }

                "comix" -> {
                    ServiceType.COMIC
                }

                else -> {
                    ServiceType.NOVEL
                }
            }
        }

        // With no host, fall back to the "serviceType" extra that createActivityIntent writes.
        return getDataFromExtras(savedInstance) {
            ServiceType.getType(it?.getString("serviceType"))
        }
    }

    /**
     * Waits while the menu is loading. A Failure state, or a selection with no tab, yields -1.
     */
    private suspend fun findTabIndex(menuSelection: LNBMenuSelection): Int {
        // first suspends until a non-Loading state arrives; a Failure fails the as? cast and so
        // yields -1.
        val lnbMenuUiState = lnbViewModel.lnbMenuUiState.first { it !is LNBMenuUiState.Loading } as? LNBMenuUiState.LoadedMenuList
        return lnbMenuUiState?.indexOfSelection(menuSelection) ?: -1
    }

    private fun setupTabLayout(
        tabInitializer: (TabLayout.Tab, Int) -> Unit,
        onTabSelectedAction: (TabLayout.Tab.() -> Unit)?
    ) {
        // Clearing first stops a listener piling up each time a new menu list loads.
        binding.tabs.clearOnTabSelectedListeners()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelectedAction?.invoke(tab)
                // Reselecting a tab passes true to selected, the same as a fresh selection.
                binding.tabs.selected(binding.tabs, tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.tabs.selected(binding.tabs, tab.position, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.tabs.selected(binding.tabs, tab.position, true)
            }
        })
        // Detached before replacement so the old mediator no longer links the tabs to the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.fragmentPager,
            tabInitializer
        ).also { it.attach() }
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    private fun initFragmentPager() = with(binding) {
        // runCatching keeps a failing flick log from throwing out of the drag callback.
        fragmentPager.registerOnPageChangeCallback(Vp2PageDraggingListener {
            runCatching {
                NdsEventLogger.flickOnCurrentScreen("menuFl", it)
            }
        })
        fragmentPager.offscreenPageLimit = 1
        fragmentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val contentsHomePagerAdapter =
                    (binding.fragmentPager.adapter as ContentsHomeFragmentPagerAdapter)
                // getOrNull turns an out-of-range position into null, which clears
                // currentMenuSelection so the next reload falls back to initMenuSelection.
                val menu = contentsHomePagerAdapter.menuList.getOrNull(position)
                currentMenuSelection = menu?.fromHomeMenu()
            }
        })
    }

    private fun initLNB(savedInstanceState: Bundle?) {
        // Saved state wins over the intent, so recreation restores the saved menu rather than
        // re-reading the launch deep link.
        val menuSelection = savedInstanceState?.fromSavedState()
            ?: intent.parseMenuSelection()
        lnbViewModel.setInitialMenuSelection(menuSelection)
        // distinctUntilChanged drops an equal repeat, so an unchanged LoadedMenuList does not
        // rebuild the adapter and reset the pager.
        lnbViewModel.lnbMenuUiState
            .flowWithStarted(lifecycle)
            .distinctUntilChanged()
            .onEach { lnbUiState ->
                when (lnbUiState) {
                    LNBMenuUiState.Loading -> {
                        binding.layoutNetworkError.root.isVisible = false
                        showLoading()
                    }

                    is LNBMenuUiState.LoadedMenuList -> {
                        binding.layoutNetworkError.root.isVisible = false
                        onLoadedMenuUiState(lnbUiState)
                        // Dismissed only after the adapter and tabs are rebuilt.
                        hideLoading()
                    }

                    is LNBMenuUiState.Failure -> {
                        binding.layoutNetworkError.root.isVisible = true
                        hideLoading()
                    }
                }
            }
            .launchIn(lifecycleScope)
        // repeatOnLifecycle runs fetch again each time the activity returns to STARTED, for
        // example after coming back from the locker or search screens.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lnbViewModel.fetch(serviceType)
            }
        }
        lnbViewModel.menuSelection
            .flowWithStarted(lifecycle)
            .filter { it !is LNBMenuSelection.NoneSelection }
            .onEach { moveToMenu(it) }
            .launchIn(lifecycleScope)
    }

    private fun initNetworkErrorView() {
        binding.layoutNetworkError.refreshBtn.setOnSingleClickListener {
            // A retry refetches for the current service type; its result comes back through the
            // same lnbMenuUiState collector as the first load.
            lnbViewModel.fetch(serviceType)
        }
    }

    private fun updateToolbarTitle() {
        binding.toolbarTitle.setText(
            when (serviceType) {
                // Any type other than COMIC shows the novel title.
                ServiceType.COMIC -> R.string.service_type_comic
                else -> R.string.service_type_novel
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is built and initLNB runs, since both read serviceType.
        serviceType = resolveServiceType(intent, savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityHomeBinding>(
            this,
            R.layout.activity_home
        ).apply {
            textviewHomeToolbarLocker.visibility = View.VISIBLE
            btnToolbarSearch.visibility = View.VISIBLE
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.textviewHomeToolbarLocker.visibility = View.VISIBLE
        binding.textviewHomeToolbarLocker.setOnClickListener { openLocker(it) }
        binding.btnToolbarSearch.setOnClickListener { openSearch(it) }

        // The factory is built for this service type, but ViewModelProvider returns the existing
        // instance across recreation, so that instance keeps the type it was first made with.
        val lnbViewModelFactory = LNBViewModel.provideFactory(lnbViewModelFactory, serviceType)
        lnbViewModel = ViewModelProvider(this, lnbViewModelFactory)
            .get(LNBViewModel::class.java)

        updateToolbarTitle()

        // The pager callbacks are registered before initLNB starts collecting, so page selections
        // on the first loaded list already update currentMenuSelection.
        initFragmentPager()
        initNetworkErrorView()
        initLNB(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // No saved state is passed, so the type comes only from the new intent's deep link or
        // extras.
        val newServiceType = resolveServiceType(intent)
        val menuSelection = intent.parseMenuSelection()
        // On a type switch the target is stored in currentMenuSelection so that
        // onLoadedMenuUiState moves to it when the refetched list arrives, and the old type's
        // sub-tab state is cleared.
        if (newServiceType != serviceType) {
            serviceType = newServiceType
            currentMenuSelection = menuSelection
            stateViewModel.clear()
            lnbViewModel.fetch(newServiceType)
            updateToolbarTitle()
        } else {
            // Same type: the current list already applies, so only the pager moves.
            moveToMenu(menuSelection)
        }
    }

    // A "ranking" host carries the ranking filters as query parameters; otherwise the first path segment picks the menu.
    private fun Intent.parseMenuSelection(): LNBMenuSelection {
        val uri = data
        if (uri != null && uri.host == "ranking") {
            // Example: ?serial=false&termination=true gives true for both booleans; with no serial
            // parameter its default true is negated to false.
            return LNBMenuSelection.RankingMenuSelection(
                uri.getQueryParameter("genreNo")?.toIntOrNull(),
                RankingType.getType(uri.getQueryParameter("rankingType")),
                !uri.getBooleanQueryParameter("serial", true),
                uri.getBooleanQueryParameter("termination", false)
            )
        }
        // Example: a path starting "/webtoon" gives the WEBTOON menu, and "/story/x" passes "x" as
        // the story sub-tab; an unknown segment or no data falls back to fromHomeIntent.
        return when (uri?.firstPathSegment()) {
            "numanmoo" -> {
                LNBMenuSelection.DailyFreeMenuSelection()
            }

            "webnovel" -> {
                LNBMenuSelection.MenuTypeSelection(HomeMenuType.WEBNOVEL)
            }

            "newly" -> {
                LNBMenuSelection.MenuTypeSelection(HomeMenuType.NEWLY)
            }

            "webtoon" -> {
                LNBMenuSelection.MenuTypeSelection(HomeMenuType.WEBTOON)
            }

            "story" -> {
                LNBMenuSelection.StoryMenuSelection(uri?.secondPathSegment())
            }

            "main" -> {
                // If the view model's default menu value is null, the elvis below falls back to
                // fromHomeIntent.
                lnbViewModel.defaultMenu.value
            }

            "nonserial" -> {
                LNBMenuSelection.MenuTypeSelection(HomeMenuType.NONSERIAL)
            }

            else -> null
        } ?: fromHomeIntent()
    }

    private fun moveToMenu(menuSelection: LNBMenuSelection) {
        // Sub-state is written to stateViewModel right away, before the tab lookup below, which
        // may suspend until the menus load.
        when (menuSelection) {
            is LNBMenuSelection.NoneSelection -> return
            is LNBMenuSelection.DailyFreeMenuSelection -> {
                menuSelection.subGenreNo?.let {
                    stateViewModel.setDailyFreeSubGenreNo(it)
                }
            }

            is LNBMenuSelection.StoryMenuSelection -> {
                menuSelection.subTabId?.let {
                    stateViewModel.setStorySubTabSelection(it)
                }
            }

            is LNBMenuSelection.RankingMenuSelection -> {
                stateViewModel.setRankingTabState(menuSelection.rankingTabState)
            }

            else -> {}
        }
        // launchWhenStarted defers the lookup until the activity is started; findTabIndex then
        // waits out any Loading state.
        lifecycleScope.launchWhenStarted {
            val tabIndex = findTabIndex(menuSelection)
            // A selection the loaded list has no tab for shows an error dialog and leaves the
            // pager where it is.
            if (tabIndex == -1) {
                AlertDialogHelper.showConfirmDialog(
                    this@ContentsHomeActivity,
                    R.string.unknown_tab_menu_error_message
                )
            } else {
                // false jumps straight to the page without a smooth scroll.
                binding.fragmentPager.setCurrentItem(tabIndex, false)
            }
        }
    }

    private fun openLocker(view: View) {
        NdsEventLogger.eventOnCurrentScreen("TabbarLibrary")
        startActivity(Intent(this, LockerActivity::class.java))
    }

    private fun openSearch(view: View) {
        startActivity(SearchActivity.createActivityIntent(this, serviceType))
        NdsEventLogger.eventOnCurrentScreen("TabbarSearch")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // super handles the item first; the home button only adds a log, and the result is
        // returned unchanged.
        val bool = super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            NdsEventLogger.eventOnCurrentScreen("Tabbarback")
        }
        return bool
    }

    private fun onLoadedMenuUiState(lnbUiState: LNBMenuUiState.LoadedMenuList) {
        // A fresh adapter on each load replaces every page, so the pager must be moved again
        // below.
        val pagerAdapter = ContentsHomeFragmentPagerAdapter(this, serviceType)
        pagerAdapter.menuList = lnbUiState.menuList
        binding.fragmentPager.adapter = pagerAdapter
        // Old tabs are removed before setupTabLayout attaches a new mediator that recreates them.
        binding.tabs.removeAllTabs()
        // Example: after onNewIntent switches type for a webtoon link, currentMenuSelection holds
        // WEBTOON and that tab is chosen over the list's initial selection.
        val currentMenu = currentMenuSelection ?: lnbUiState.initMenuSelection
        moveToMenu(currentMenu)
        setupTabLayout({ tab, position ->
            val menu = lnbUiState.menuList.getOrNull(position) ?: return@setupTabLayout
            // Menus with a NEW badge get a dot appended to the title.
            tab.text = if (menu.badgeType == HomeMenuBadge.NEW) {
                menu.menuTitle.appendNewDot(tab.view.context)
            } else {
                menu.menuTitle
            }
        }, {
            val menu = lnbUiState.menuList.getOrNull(this.position) ?: return@setupTabLayout
            // The menu's category event is logged only when isTabPressed holds for this tab.
            if (binding.tabs.isTabPressed(this)) {
                NdsEventLogger.eventOnCurrentScreen(menu.ndsAppEventCategory)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back first by resolveServiceType on recreation.
        outState.putString("serviceType", serviceType.name)
        currentMenuSelection?.let { menuSelection ->
            outState.putString(
                "CURRENT_MENU_TYPE",
                menuSelection.menuType.name
            )
            // Only genre selections carry a genre id; every other selection saves just its menu
            // type.
            if (menuSelection is LNBMenuSelection.GenreMenuSelection) {
                outState.putString(
                    "CURRENT_MENU_VALUE",
                    menuSelection.genreId
                )
            }
        }
    }
}
