/*
 * Shows the novel home screen as a ViewPager2 of menu tabs built from the menu list that
 * LNBViewModel loads, with a loading indicator and a network error view whose button retries the
 * load. The first menu comes from the saved state, or else from the launch intent. Later intents,
 * and selections the view model emits, all go through moveToMenu. moveToMenu passes sub-selections
 * (daily free sub-genre, story sub-tab, ranking genre and period) to ContentsHomeStateViewModel,
 * waits for the menu list, and then jumps the pager to the matching tab. menuSelection follows the
 * page on screen through the pager's page callback.
 */
package com.naver.series.home.novel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.extension.isTabPressed
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuBadge
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.appendNewDot
import com.naver.series.extension.firstPathSegment
import com.naver.series.extension.flowWithStarted
import com.naver.series.extension.secondPathSegment
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuUiState
import com.naver.series.home.common.lnb.uistate.fromHomeIntent
import com.naver.series.home.common.lnb.uistate.fromHomeMenu
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel
import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NovelHomeActivity: Hilt_NovelHomeActivity() {
  override val serviceType: ServiceType
    get() = ServiceType.NOVEL

  @Inject
  lateinit var lnbViewModelFactory: LNBViewModelFactory

  private val contentsHomeStateViewModel by viewModels<ContentsHomeStateViewModel>()

  /**
   * The lazy factory is first used after super.onCreate, and Hilt has injected lnbViewModelFactory
   * by then.
   */
  private val lnbViewModel by viewModels<LNBViewModel> {
    LNBViewModel.provideFactory(lnbViewModelFactory, ServiceType.NOVEL)
  }

  /** 현재 화면의 menuSelection */
  override var menuSelection: LNBMenuSelection? = null
    /**
     * Only this class writes it, from the pager's page callback, so it always names the page last
     * selected.
     */
    protected set


  private suspend fun getTabIndex(menuSelection: LNBMenuSelection): Int {
    // first suspends until the state is no longer Loading. A Failure state fails the cast to
    // LoadedMenuList and gives -1.
    val menuList = lnbViewModel.lnbMenuUiState.first { it !is LNBMenuUiState.Loading } as? LNBMenuUiState.LoadedMenuList
    return menuList?.indexOfSelection(menuSelection) ?: -1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // initView registers the page callback before initLNB can set an adapter, so the first page
    // selection already updates menuSelection.
    initView()
    initLNB(savedInstanceState)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent?.let {
      val newMenuSelection = getMenuSelectionFromIntent(it)
      // The running activity resolves the target menu again from the new intent and switches tabs
      // without rebuilding the pager.
      moveToMenu(newMenuSelection)
    }
  }

  private fun initView() {
    binding.apply {
      toolbarTitle.setText(R.string.menu_novel)
      layoutNetworkError.refreshBtn.setOnSingleClickListener {
        lnbViewModel.fetch()
      }

      // Keeps one page on each side of the current page alive.
      fragmentPager.offscreenPageLimit = 1
      fragmentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // A position past the end of the menu list leaves menuSelection null.
          menuSelection = (binding.fragmentPager.adapter as NovelHomeFragmentPagerAdapter).menuList.getOrNull(position)?.fromHomeMenu()
        }
      })
    }
  }

  private fun initLNB(savedInstanceState: Bundle?) {
    /**
     * 처음 접속시 편성 정보(MenuList)와 initialMenuSelection 이 필요.
     * savedInstanceState 에서 추출된 menuSelection 이 최우선이고 다음으로 intent 로 전달된 menuSelection 이다.
     */
    val initialMenuSelection = getMenuSelectionFromBundle(savedInstanceState) ?: getMenuSelectionFromIntent(intent)
    // This is handed to the view model before the fetch below is launched.
    lnbViewModel.initialMenuSelection = initialMenuSelection

    // distinctUntilChanged stops an equal state that is emitted again from rebuilding the adapter
    // and tabs.
    flowWithStarted(lnbViewModel.lnbMenuUiState, lifecycle)
      .distinctUntilChanged()
      .onEach { uiState ->
        when (uiState) {
          is LNBMenuUiState.Failure -> {
            binding.layoutNetworkError.root.isVisible = true
            hideLoading()
          }

          is LNBMenuUiState.LoadedMenuList -> {
            binding.layoutNetworkError.root.isGone = true
            onLoadedMenuUiState(uiState)
            hideLoading()
          }

          LNBMenuUiState.Loading -> {
            binding.layoutNetworkError.root.isGone = true
            showLoading()
          }
        }
      }.launchIn(lifecycleScope)

    // The fetch runs again every time the activity reaches STARTED, so the menu list is reloaded
    // when the user returns to the screen.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        lnbViewModel.fetch()
      }
    }

    flowWithStarted(lnbViewModel.menuSelection, lifecycle)
      .filter { menuSelection -> menuSelection !is LNBMenuSelection.NoneSelection }
      .onEach {
        moveToMenu(it)
      }.launchIn(lifecycleScope)
  }

  private fun onLoadedMenuUiState(lnbUiState: LNBMenuUiState.LoadedMenuList) {
    binding.fragmentPager.apply {
      // Each loaded state gets a new adapter, so the pages are recreated from the new menu list.
      adapter = NovelHomeFragmentPagerAdapter(this@NovelHomeActivity).apply {
        menuList = lnbUiState.menuList
      }
      // Old tabs are cleared before setupTabs builds them again for the new list.
      binding.tabs.removeAllTabs()

      // The tab on screen wins over the loaded state's initial selection, so a reload stays on the
      // same tab. If no tab matches, a negative index is raised to 0, which is the first tab.
      val selection = menuSelection ?: lnbUiState.initMenuSelection
      setCurrentItem(
        lnbUiState.indexOfSelection(selection).coerceAtLeast(0),
        false
      )
    }

    setupTabs({ tab, position ->
      lnbUiState.menuList.getOrNull(position)?.let { menu ->
        val title = menu.menuTitle
        // Menus with a NEW badge get a dot after their title.
        tab.text = if (menu.badgeType == HomeMenuBadge.NEW) {
          title.appendNewDot(tab.view.context)
        } else {
          title
        }
      }
    }, { tab ->
      lnbUiState.menuList.getOrNull(tab.position)?.let {
        // The event is logged only when the user pressed the tab, not when the code selects a tab.
        if (binding.tabs.isTabPressed(tab)) {
          NdsApp.eventOnCurrentScreen(it.ndsAppEventCategory)
        }
      }
    })
  }

  private fun moveToMenu(menuSelection: LNBMenuSelection) {
    if (menuSelection is LNBMenuSelection.NoneSelection) {
      return
    }

    // Sub-selections are stored before the tab switch, so the target page can read them when it
    // shows.
    if (menuSelection is LNBMenuSelection.DailyFreeMenuSelection) {
      menuSelection.subGenreNo?.toInt()?.let {
        contentsHomeStateViewModel.dailyFreeSubGenreNo = it
      }
    } else if (menuSelection is LNBMenuSelection.StoryMenuSelection) {
      menuSelection.subTabId?.let {
        contentsHomeStateViewModel.storySubTabSelection = it
      }
    } else if (menuSelection is LNBMenuSelection.RankingMenuSelection) {
      // Unlike the two cases above, ranking overwrites both values without checking them.
      contentsHomeStateViewModel.rankingTabGenreNo = menuSelection.genreNo
      contentsHomeStateViewModel.rankingTabPeriod = menuSelection.period
    }
    // launchWhenStarted holds the lookup until the activity is started, so an intent delivered
    // earlier still waits for the menu list.
    lifecycleScope.launchWhenStarted {
      // The lookup waits while the menu is loading and then reads the loaded or failed state.
      val position = getTabIndex(menuSelection)
      // A result of -1 means the menu list failed to load or has no tab for this selection, and
      // the user is told so with a dialog.
      if (position == -1) {
        AlertDialogHelper.showConfirmDialog(this@NovelHomeActivity, R.string.unknown_tab_menu_error_message)
        return@launchWhenStarted
      }
      binding.fragmentPager.setCurrentItem(position, false)
    }
  }

  private fun getMenuSelectionFromIntent(intent: Intent): LNBMenuSelection {
    // The first path segment of the intent data picks the menu. Data that matches no segment, or
    // no data, falls through to fromHomeIntent.
    if (intent.data?.firstPathSegment() == "numanmoo") {
      return LNBMenuSelection.DailyFreeMenuSelection()
    } else if (intent.data?.firstPathSegment() == "webnovel") {
      return LNBMenuSelection.MenuTypeSelection(HomeMenuType.WEBNOVEL)
    } else if (intent.data?.firstPathSegment() == "main") {
      // "main" takes whatever default menu the view model holds at this moment.
      return lnbViewModel.defaultMenu.value
    } else if (intent.data?.firstPathSegment() == "story") {
      // The second path segment becomes the story sub-tab id.
      return LNBMenuSelection.StoryMenuSelection(intent.data?.secondPathSegment())
    }
    return intent.fromHomeIntent()
  }

  companion object {
    /**
     * @param tabType 이동할 탭 종류
     * @param tabValue 이동할 탭 값
     */
    fun createActivityIntent(context: Context, tabType: HomeMenuType? = null, tabValue: Int? = null): Intent {
      // The tab type is stored under KEY_TAB_TYPE as its enum name, and both extras stay null when
      // the arguments are left at their defaults.
      return Intent(context, NovelHomeActivity::class.java).apply {
        putExtra("KEY_TAB_TYPE", tabType?.name)
        putExtra("KEY_TAB_VALUE", tabValue)
      }
    }
  }


}
