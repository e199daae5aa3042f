/*
 * Runs a tabbed locker screen: a ViewPager of fragments is linked to a TabLayout, and the first
 * tab comes from the launch intent's deep-link host or its "pageNo" extra. Each page change is
 * stored in CurrentTabViewModel and logged as either a flick or a category event. A purchase
 * observer opens the viewer after a completed purchase that is free or when auto-download is
 * enabled. A cookie-oven button and tooltip are shown from settings LiveData and a layout
 * measurement, and results from launched activities are routed by request code.
 */
package com.naver.series.locker

import android.app.SharedElementCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionSet
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.widget.VpPageChangeListener
import com.naver.series.common.widget.extension.measureLeftEndForText
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ActivityLockerBinding
import com.naver.series.extension.sendBrazePurchaseEventWithEntity
import com.naver.series.extension.selected
import com.naver.series.freebox.FreeBoxActivity
import com.naver.series.oven.CookieOvenHelper
import com.naver.series.oven.CookieOvenSettingViewModel
import com.naver.series.oven.model.CookieOvenSettings
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.purchase.addPurchaseFragment
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.viewer.starter.addViewerStarterFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerActivity : Hilt_LockerActivity() {

    private lateinit var binding: ActivityLockerBinding

    private lateinit var adapter: LockerFragmentPagerAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1000 is forwarded only to the fragment at adapter index 2.
        if (requestCode == 1000) {
            // Call onActivityResult in fragments
            adapter.getItem(2).onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode == 2000 && data != null) {
            // -1 marks a missing extra, so a result without a count shows no snackbar.
            val expireContentsCount = data.getIntExtra("expireContentsCount", -1)
            if (expireContentsCount != -1) {
                val snackbar = Snackbar
                    .make(binding.lockerFragmentPager, getString(R.string.storage_delete_expired_success_message, expireContentsCount), Snackbar.LENGTH_SHORT)
                // The action only dismisses the snackbar and triggers nothing else.
                snackbar.setAction(R.string.ok) {
                    snackbar.dismiss()
                }
                snackbar.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_locker)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarLocker)

        // The helper fragments are added only on a fresh start. After recreation the fragment
        // manager restores them, so adding them again would create duplicates.
        if (savedInstanceState == null) {
            addViewerStarterFragment()
            addPurchaseFragment()
        }

        // When shared elements are mapped for an exit transition, the sort button is made fully
        // transparent if it exists in the current hierarchy. Nothing here sets its alpha back.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                super.onMapSharedElements(names, sharedElements)
                findViewById<View?>(R.id.btn_sort)?.alpha = 0f
            }
        })

        window.exitTransition = TransitionSet()

        // This ViewModel is scoped to the activity, so the last selected page index survives
        // configuration changes.
        val viewModel = ViewModelProvider(this).get(CurrentTabViewModel::class.java)

        // Setup Viewpager with TabLayout

        adapter = LockerFragmentPagerAdapter(supportFragmentManager)

        binding.lockerFragmentPager.adapter = adapter
        binding.lockerFragmentPager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewModel.currentIndex = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Tabs are built from the adapter's pages, and selecting a tab moves the pager to the same
        // position.
        binding.lockerTabs.setupWithViewPager(binding.lockerFragmentPager)


        val pageNo = intent.getIntExtra("pageNo", 0)
        // The deep-link host takes priority over the extra. For example, host "favorite" gives
        // index 2 even if pageNo is 3. With no data URI, pageNo is used, and it defaults to 0.
        val initialIndex = when (intent.data?.host) {
            "myLibrary" -> {
                1
            }

            "favorite" -> {
                2
            }

            else -> {
                pageNo
            }
        }

        // The same selected extension is called with 1 for a selected or reselected tab and with 0
        // for an unselected one.
        binding.lockerTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.lockerTabs.selected(binding.lockerTabs, tab.position, 1)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.lockerTabs.selected(binding.lockerTabs, tab.position, 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.lockerTabs.selected(binding.lockerTabs, tab.position, 0)
            }
        })

        // The listener is registered before this call, so the initial selection also passes
        // through it. An out-of-range index makes getTabAt return null, and the pager then stays
        // on its first page.
        binding.lockerTabs.getTabAt(initialIndex)?.select()

        // A flick logs "menuFl" with its direction. Any other page change logs the adapter's
        // category for that position, and nothing is logged when the category is null.
        binding.lockerFragmentPager.addOnPageChangeListener(VpPageChangeListener { position, direction, byFlick ->
            if (byFlick) {
                NdsEventLogger.flickOnCurrentScreen("menuFl", direction)
            } else {
                adapter.getEventCategory(position)?.let { NdsEventLogger.eventOnCurrentScreen(it) }
            }
        })

        binding.imageviewGiftBox.setOnClickListener {
            startActivity(
                FreeBoxActivity.createActivityIntent(this@LockerActivity, FreeBoxActivity.FreeBoxTabType.GIFT_BOX_TAB)
            )
        }

        val starterViewModel by viewModels<ViewerStarterViewModel>()
        val purchaseViewModel by viewModels<PurchaseViewModel>()

        // getContentIfNotHandled returns null for an event that was already consumed, so a
        // redelivered event does not reopen the viewer.
        purchaseViewModel.purchaseEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { purchasingContext ->
                if (purchasingContext.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                    // The purchase state is cleared before any further branch runs.
                    purchaseViewModel.doClear()
                    // A paid purchase with auto-download turned off stops after the clear. The
                    // Braze event is sent only when the viewer is opened.
                    if (purchasingContext.free || SeriesPreference.autoDownloadAfterPurchase) {
                        starterViewModel.openViewerOnly(purchasingContext.serviceType, purchasingContext.contentsNo, purchasingContext.volumeNo, purchasingContext.location)
                        purchasingContext.moshiBrazeEventEntity?.let { brazePurchaseEventEntity ->
                            sendBrazePurchaseEventWithEntity(this, brazePurchaseEventEntity)
                        }
                    }
                }
            }
        }

        setupCookieOven()
    }

    private fun setupCookieOven() {
        val cookieOvenSettingViewModel = ViewModelProvider(this)[CookieOvenSettingViewModel::class.java]
        cookieOvenSettingViewModel.cookieOvenSettings.observe(this) { settings ->
            updateCookieOvenVisibility(this, settings)
        }
        cookieOvenSettingViewModel.ovenTooltipVisibility.observe(this) { needToShowTooltip ->
            updateOvenTooltipVisibility(this, needToShowTooltip)
        }
        // Registering the ViewModel as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(cookieOvenSettingViewModel)

        binding.btnCookieOven.setOnClickListener { v -> onCookieOvenClick(v) }
        binding.cookieOvenTooltip.setOnClickListener { v -> onCookieOvenTooltipClick(v) }

        // The tooltip is shown only when it does not overlap the toolbar title
        binding.cookieOvenTooltip.run {
            // If the tooltip is already laid out, it is measured right away. Otherwise the check
            // waits for its first layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // The tooltip is shown only if its text starts at or right of the title's right
                // edge. For example, text at 300 and title ending at 280 gives 300 < 280 false, so
                // the tooltip shows; text at 250 hides it.
                cookieOvenSettingViewModel.setOvenTooltipVisibility(!(measureLeftEndForText() < binding.toolbarTitleLocker.right))
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself, so the measurement happens only on the
                        // first layout change.
                        v.removeOnLayoutChangeListener(this)
                        val needToShowTooltip = !(binding.cookieOvenTooltip.measureLeftEndForText() < binding.toolbarTitleLocker.right)
                        cookieOvenSettingViewModel.setOvenTooltipVisibility(needToShowTooltip)
                    }
                })
            }
        }
    }
    /**
     * The button and tooltip open the same screen and differ only in the event label they pass.
     */
    private fun onCookieOvenClick(view: View) = CookieOvenHelper.openCookieOven(view.context, NdsEventModel(null, "TabbarOven"))
    private fun onCookieOvenTooltipClick(view: View) = CookieOvenHelper.openCookieOven(view.context, NdsEventModel(null, "TabbarOventt"))
    private fun updateCookieOvenVisibility(activity: LockerActivity, it: CookieOvenSettings?) {
        // Null settings or a false icon flag hide the button.
        activity.binding.btnCookieOven.isVisible = it?.icon == true
    }

    private fun updateOvenTooltipVisibility(activity: LockerActivity, it: Boolean?) {
        // A null or false value hides the tooltip.
        activity.binding.cookieOvenTooltip.isVisible = it == true
    }


    companion object {
        fun createActivityIntent(context: Context): Intent {
            return Intent(context, LockerActivity::class.java)
        }

        /**
         * The bookmark tab is page 3, passed as the "pageNo" extra.
         */
        fun createBookmarkTabIntent(context: Context): Intent =
            createActivityIntent(context, 3)

        /**
         * onCreate uses pageNo only when the intent's data host is neither "myLibrary" nor
         * "favorite".
         */
        fun createActivityIntent(context: Context, pageNo: Int): Intent {
            return Intent(context, LockerActivity::class.java).apply {
                putExtra("pageNo", pageNo)
            }
        }
    }
}
