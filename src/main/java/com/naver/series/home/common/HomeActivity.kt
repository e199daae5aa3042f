/*
 * Provides the shared frame of a service home: a toolbar with back, locker and search buttons, a
 * pager whose drag flicks are logged, a loading dialog and tab wiring. Subclasses give the service
 * type and call setupTabWithFragmentAdapter to link tabs to the pager. They also report the chosen
 * side menu through getMenuSelection, which onSaveInstanceState stores and restoreMenuSelection
 * reads back. binding is lateinit and set in onCreate, so the tab helper and click handlers only
 * work after onCreate has run.
 */
package com.naver.series.home.common

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.common.LoadingDialogManager
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.NavigationBaseActivity
import com.naver.series.common.widget.Vp2PageDraggingListener
import com.naver.series.databinding.ActivityHomeBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.selected
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.uistate.fromSavedState
import com.naver.series.locker.LockerActivity
import com.naver.series.search.SearchActivity

abstract class HomeActivity : NavigationBaseActivity() {

    /**
     * Kept as a Lazy so the dialog manager is built only on the first show or dismiss call.
     */
    private val loadingDialogManagerLazy = lazy { LoadingDialogManager(this) }
    private val loadingDialogManager by loadingDialogManagerLazy
    lateinit var binding: ActivityHomeBinding

    protected abstract val serviceType: ServiceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        binding.textviewNovelHomeToolbarLocker.visibility = View.VISIBLE
        binding.btnToolbarSearch.visibility = View.VISIBLE

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.textviewNovelHomeToolbarLocker.setOnClickListener(::onLockerClick)

        binding.fragmentPager.registerOnPageChangeCallback(Vp2PageDraggingListener { direction ->
            runCatching {
                NdsApp.flickOnCurrentScreen("menuFl", direction)
            }
        })

        binding.btnToolbarSearch.setOnClickListener(::onSearchClick)
    }

    private fun onLockerClick(view: View) {
        NdsApp.eventOnCurrentScreen("TabbarLibrary")
        startActivity(Intent(this, LockerActivity::class.java))
    }

    private fun onSearchClick(view: View) {
        startActivity(SearchActivity.createActivityIntent(this, serviceType))

        NdsApp.eventOnCurrentScreen("TabbarSearch")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base class handles the item first and its result is returned unchanged; the home
        // (up) item is only logged here.
        val ret = super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            NdsApp.eventOnCurrentScreen("Tabbarback")
        }
        return ret
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 메뉴가 선택되어 있다면, 현재 선택되어 있는 메뉴가 무엇인지 저장한다.
        getMenuSelection()?.let { selection ->
            outState.putString("CURRENT_MENU_TYPE", selection.menuType.name)

            // 장르 메뉴인 경우, genre id 를 저장한다.
            if (selection is LNBMenuSelection.GenreMenuSelection) {
                outState.putString("CURRENT_MENU_VALUE", selection.genreId)
            }
        }
    }

    protected fun showLoadingDialog() {
        loadingDialogManager.show()
    }

    protected fun hideLoadingDialog() {
        loadingDialogManager.dismiss()
    }

    /**
     * 저장된 상태에서 LNB 메뉴 선택 상태를 복원한다.
     * @param savedInstanceState 액티비티의 saved instance state
     * @return 복원된 메뉴 선택 상태, 없으면 null
     */
    protected fun restoreMenuSelection(savedInstanceState: Bundle?): LNBMenuSelection? {
        return savedInstanceState?.fromSavedState()
    }

    /**
     * TabLayout과 ViewPager2를 연결하여 탭을 구성한다.
     *
     * @param tabInitializer 각 탭을 위치에 따라 초기화하는 함수
     * @param tabSelectedCallback 탭이 선택될 때 호출될 콜백 (null 허용)
     */
    protected fun setupTabWithFragmentAdapter(
        tabInitializer: (tab: TabLayout.Tab?, position: Int) -> Unit,
        tabSelectedCallback: ((TabLayout.Tab?) -> Unit)? = null,
    ) {
        // Every tab-selected listener is removed first, so repeated calls do not leave stale
        // listeners firing alongside the new one.
        binding.tabs.clearOnTabSelectedListeners()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // selected gets 1 for a selected or reselected tab and 0 for an unselected one.
                // Reselecting reapplies the selected state without invoking tabSelectedCallback.
                selected(binding.tabs, binding.tabs, tab.position, 1)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The callback runs before the tab's selected state is applied.
                tabSelectedCallback?.invoke(tab)
                selected(binding.tabs, binding.tabs, tab.position, 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                selected(binding.tabs, binding.tabs, tab.position, 0)
            }
        })

        // attach builds the tabs from the pager's adapter and calls tabInitializer for each
        // position. TabLayoutMediator requires the fragmentPager adapter to be set before this
        // call.
        TabLayoutMediator(binding.tabs, binding.fragmentPager) { tab, position ->
            tabInitializer.invoke(tab, position)
        }.attach()
    }

    protected abstract fun getMenuSelection(): LNBMenuSelection?
}
