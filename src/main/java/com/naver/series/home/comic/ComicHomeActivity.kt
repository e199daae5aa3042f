/*
 * Hosts the comic home screen, where a list of menus loaded by LNBViewModel becomes ViewPager2
 * pages with matching tabs. The start menu comes from saved state if present, otherwise from the
 * launching intent's deep link. Each loaded list rebuilds the adapter and tabs and reopens the
 * page last shown. Selections from the view model or a new intent first pass sub-tab details to
 * ContentsHomeStateViewModel. They then wait for a loaded list before switching pages. initView
 * must run before initLNB so the page callback is registered before any adapter is set.
 */
package com.naver.series.home.comic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuBadge
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.appendNewDot
import com.naver.series.extension.firstPathSegment
import com.naver.series.extension.secondPathSegment
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.flowWithStarted
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.uistate.fromHomeIntent
import com.naver.series.home.common.lnb.uistate.fromHomeMenu
import com.naver.series.home.common.lnb.uistate.LNBMenuUiState
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel
import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ComicHomeActivity : Hilt_ComicHomeActivity() {
  companion object {
    private const val INTENT_EXTRA_KEY_TAB_TYPE = "KEY_TAB_TYPE"

    /**
     * Stores the enum's name string under the tab-type key, or null when no tab type is given.
     */
    fun createActivityIntent(context: Context, tabType: HomeMenuType? = null): Intent {
      return Intent(context, ComicHomeActivity::class.java).apply {
        putExtra(INTENT_EXTRA_KEY_TAB_TYPE, tabType?.name)
      }
    }
  }

  @Inject
  lateinit var lnbViewModelFactory: LNBViewModelFactory
  /**
   * The factory fixes this view model to the COMIC service type.
   */
  private val lnbViewModel by viewModels<LNBViewModel> {
    LNBViewModel.provideFactory(lnbViewModelFactory, ServiceType.COMIC)
  }

  private val contentsHomeStateViewModel by viewModels<ContentsHomeStateViewModel>()

  /**
   * Null until the first onPageSelected, which updates it; a reloaded menu list reads it to keep
   * the user on the page they were viewing.
   */
  private var currentMenuSelection: LNBMenuSelection? = null
  
  override fun getSelectedMenuSelection(): LNBMenuSelection? {
    return currentMenuSelection
  }
  
  override fun getServiceType(): ServiceType = ServiceType.COMIC
  

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    initView()
    initLNB(savedInstanceState)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // A null intent is ignored; otherwise the deep-link selection goes straight to moveToMenu
    // without passing through the view model.
    intent ?: return

    moveToMenu(getMenuSelectionFromIntent(intent))
  }

  private fun initView(): Unit = with(binding) {
    toolbarTitle.setText(R.string.menu_comic)

    layoutNetworkError.refreshBtn.setOnSingleClickListener {
      lnbViewModel.fetch()
    }

    fragmentPager.apply {
      // Keeps one page on each side of the current one alive.
      offscreenPageLimit = 1
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // Assumes the adapter installed by onLoadedMenuUiState.
          val menuList = (binding.fragmentPager.adapter as ComicFragmentPagerAdapter).menuList
          // A position past the end of the list stores a null selection.
          val homeMenu = menuList.getOrNull(position)
          // 현재 보여주고 있는 페이지의 메뉴 선택 정보를 저장한다.
          setCurrentMenuSelection(homeMenu?.let { homeMenu.fromHomeMenu() })
        }
      })
    }
  }

  private suspend fun getTabIndex(menuSelection: LNBMenuSelection?): Int {
    // Waits while the menu is loading; Failure gives no index.
    val menuList = lnbViewModel.lnbMenuUiState.first { it !is LNBMenuUiState.Loading } as? LNBMenuUiState.LoadedMenuList
    return menuList?.indexOfSelection(menuSelection) ?: -1
  }

  private fun initLNB(savedInstanceState: Bundle?) {
    // Saved state wins over the intent, so after recreation the user's page is kept instead of
    // re-applying the deep link.
    var menuSelection = getSavedMenuSelection(savedInstanceState) ?: getMenuSelectionFromIntent(intent)
    // 메뉴 선택정보를 초기화한다.
    lnbViewModel.setInitialMenuSelection(menuSelection)

    // distinctUntilChanged stops an equal re-emitted state from rebuilding the adapter and tabs.
    lnbViewModel.lnbMenuUiState.flowWithStarted(lifecycle)
      .distinctUntilChanged()
      .onEach { uiState ->
        when (uiState) {
          LNBMenuUiState.Loading -> {
            binding.layoutNetworkError.root.visibility = View.GONE
            showLoading()
          }

          is LNBMenuUiState.Failure -> {
            binding.layoutNetworkError.root.visibility = View.VISIBLE
            hideLoading()
          }

          is LNBMenuUiState.LoadedMenuList -> {
            binding.layoutNetworkError.root.visibility = View.GONE

            // Pages and tabs are built before the loading indicator is hidden.
            onLoadedMenuUiState(uiState)
            hideLoading()
          }
        }
      }
      .launchIn(lifecycleScope)
    lifecycleScope.launch {
      // Runs each time the activity reaches STARTED, so returning to the screen fetches the menu
      // again; the block is cancelled on STOP.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        lnbViewModel.fetch()
      }
    }

    // Each selection the view model emits, including the initial one set above, moves the pager.
    lnbViewModel.menuSelection.flowWithStarted(lifecycle)
      .onEach { menuSelection ->
        moveToMenu(menuSelection)
      }
      .launchIn(lifecycleScope)
  }

  private fun moveToMenu(
    menuSelection: LNBMenuSelection?,
  ) {
    // A NoneSelection leaves the current page unchanged.
    if (menuSelection is LNBMenuSelection.NoneSelection) return

    if (menuSelection is LNBMenuSelection.DailyFreeMenuSelection) {
      // A null sub-genre number leaves the stored daily-free sub-genre unchanged.
      menuSelection.subGenreNo?.toInt()?.let { subGenreNo ->
        contentsHomeStateViewModel.setDailyFreeSubGenreNo(subGenreNo)
      }
    } else if (menuSelection is LNBMenuSelection.StoryMenuSelection) {
      menuSelection.subTabId?.let { subTabId ->
        contentsHomeStateViewModel.setStorySubTabSelection(subTabId)
      }
    } else if (menuSelection is LNBMenuSelection.RankingMenuSelection) {
      // Genre and period are always set together for a ranking selection.
      contentsHomeStateViewModel.setRankingTabGenreNo(menuSelection.genreNo)
      contentsHomeStateViewModel.setRankingTabPeriod(menuSelection.period)
    }

    val activity = this@ComicHomeActivity
    lifecycleScope.launchWhenStarted {
      // Waits until STARTED and for the menu to load, so the result is -1 after a failure or
      // when the selection is not in the list.
      val tabIndex = getTabIndex(menuSelection)
      // An unknown or unloaded menu shows a dialog and leaves the pager on its current page.
      if(tabIndex == -1) {
        AlertDialogHelper.showConfirmDialog(activity, R.string.unknown_tab_menu_error_message)
        return@launchWhenStarted
      }

      // false switches without smooth scrolling.
      binding.fragmentPager.setCurrentItem(tabIndex, false)
    }
  }

  private fun onLoadedMenuUiState(
    lnbUiState: LNBMenuUiState.LoadedMenuList
  ) {
    binding.fragmentPager.let { viewPager ->
      viewPager.apply {
        // Each loaded list gets a fresh adapter, replacing all previous pages.
        adapter = ComicFragmentPagerAdapter(this@ComicHomeActivity).also {
          it.setMenuList(lnbUiState.menuList)
        }
      }

      // Clears old tabs so setupTabs does not add duplicates after a reload.
      binding.tabs.removeAllTabs()

      val currentMenuSelection = getSelectedMenuSelection()
      // The page the user was viewing comes first, then the list's own initial selection.
      val initMenuSelection = currentMenuSelection ?: lnbUiState.getInitMenuSelection()
      // If the selection is not in the list, indexOfSelection gives -1, which is coerced to 0, so
      // the first page opens.
      viewPager.setCurrentItem(lnbUiState.indexOfSelection(initMenuSelection).coerceAtLeast(0), false)
    }

    setupTabs(
      onSetup = { tab, position ->
        val homeMenu = lnbUiState.menuList.getOrNull(position)
        homeMenu?.let {
          var title: CharSequence = homeMenu.menuTitle

          // Only a NEW badge changes the title, appending a dot after it.
          if (homeMenu.badgeType == HomeMenuBadge.NEW) {
            title = homeMenu.menuTitle.appendNewDot(tab.view.context)
          }

          tab.text = title
        }
      },
      onPagePositionChange = { tab ->
        val homeMenu = lnbUiState.menuList.getOrNull(index = tab.position)

        homeMenu?.let {
          // Sends the menu's event category when the tab at that position changes.
          NdsApp.eventOnCurrentScreen(it.ndsAppEventCategory)
        }
      },
    )
  }

  protected open fun setCurrentMenuSelection(menuSelection: LNBMenuSelection?) {
    currentMenuSelection = menuSelection
  }

  private fun getMenuSelectionFromIntent(intent: Intent): LNBMenuSelection? {
    val data = intent.data

    // Maps the URI's first path segment to a selection. For example, story/x gives
    // StoryMenuSelection("x"). main takes the view model's current default menu, which may be
    // null. A missing URI or any other segment falls back to fromHomeIntent.
    return when (data?.firstPathSegment()) {
      "main" -> lnbViewModel.defaultMenu.value
      "webtoon" -> LNBMenuSelection.MenuTypeSelection(HomeMenuType.WEBTOON)
      "newly" -> LNBMenuSelection.MenuTypeSelection(HomeMenuType.NEWLY)
      "numanmoo" -> LNBMenuSelection.DailyFreeMenuSelection()
      "story" -> LNBMenuSelection.StoryMenuSelection(data?.secondPathSegment())
      else -> intent.fromHomeIntent()
    }
  }
}
