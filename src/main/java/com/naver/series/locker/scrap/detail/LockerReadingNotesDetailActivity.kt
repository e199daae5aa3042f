/*
 * Shows a titled, tabbed pager for one contents number taken from the launch intent. Tabs are
 * labelled and logged by indexing ReadingNotesTab with the tab position. It also watches purchase
 * events from PurchaseViewModel. When a purchase completes, it notifies that view model. If the
 * event asks for it, or viewer auto-open is enabled, it calls navigate on the Navigator-typed
 * model and shows any errors carried by the event. Callers should build the launch intent with
 * createIntent so the extra keys match the ones onCreate reads.
 */
package com.naver.series.locker.scrap.detail

import com.naver.series.logging.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.extension.refreshCustomView
import com.naver.series.extension.setupCustomView
import common.observeCommonEvents
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLockerReadingNotesDetailBinding
import dialog.ErrorDialogs
import factory.ViewModelFactory
import javax.inject.Inject
import com.naver.series.logging.Logger
import com.naver.series.navigator.Navigator
import navigation.observeNavigation
import com.naver.series.common.ui.purchase.PurchaseViewModel
import readingnotes.ReadingNotesTab
import settings.ViewerSettings

@AndroidEntryPoint
class LockerReadingNotesDetailActivity :
    AppCompatActivity() {

    private lateinit var binding: ActivityLockerReadingNotesDetailBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val readingNotesViewModel by viewModels<PurchaseViewModel>()

    private val detailViewModel by viewModels<Navigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockerReadingNotesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // A missing extra defaults to 0, which the check below treats as invalid.
        val contentsNo = intent.getIntExtra(INTENT_CONTENTS_NO, 0)
        val title = intent.getStringExtra(INTENT_TITLE).orEmpty()

        // Logs the problem and calls finish(). The code that follows is not skipped by this
        // branch.
        if (contentsNo == 0) {
            Logger.AppLogRoot.d("contentsNo is 0")
            finish()
        }

        binding.titleText.text = title

        binding.viewPager.adapter = ReadingNotesPagerAdapter(this, contentsNo)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // The tab position is used as an index into ReadingNotesTab.values(), so the
                    // tab order must match the enum order. Here position 0 logs the first
                    // constant.
                    when (ReadingNotesTab.values()[position]) {
                        ReadingNotesTab.HIGHLIGHT_AND_MEMO -> {
                            Analytics.sendClick("highlightListTab")
                        }

                        ReadingNotesTab.BOOKMARK -> {
                            Analytics.sendClick("bookmarkListTab")
                        }

                        else -> Unit
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // Navigation and common-event observers are registered only on a fresh start, not when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            observeNavigation(this)
            observeCommonEvents(this)
        }

        readingNotesViewModel.purchaseResult.observe(this) {
            // A null LiveData value, or a null result from getContentIfNotHandled(), stops
            // handling for this emission.
            val purchaseStateEvent = it?.getContentIfNotHandled() ?: return@observe
            if (purchaseStateEvent.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                readingNotesViewModel.onPurchaseCompleted()
                // For example, with openViewer false the viewer still opens when the auto-open
                // setting is enabled. With both off, only onPurchaseCompleted() runs.
                if (purchaseStateEvent.openViewer || ViewerSettings.isAutoOpenEnabled()) {
                    detailViewModel.navigate(
                        purchaseStateEvent.contentsNo,
                        purchaseStateEvent.volumeNo,
                        purchaseStateEvent.serviceType,
                        purchaseStateEvent.purchaseType
                    )
                    // Error dialogs are shown only inside the viewer-opening branch, after
                    // navigate is called.
                    purchaseStateEvent.errorList?.also { error ->
                        ErrorDialogs.show(this, error)
                    }
                }
            }
        }
    }

    /**
     * Sets up the custom view first, then sets the title from the enum entry at this position,
     * then refreshes the view.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setupCustomView()
        tab.setText(getString(ReadingNotesTab.values()[position].tabTitleResId))
        tab.refreshCustomView()
    }

    companion object {

        private const val INTENT_CONTENTS_NO = "contentsNo"

        private const val INTENT_TITLE = "title"

        /**
         * Writes the contents number and title under the same keys that onCreate reads.
         */
        fun createIntent(context: Context, contentsNo: Int, title: String): Intent =
            Intent(context, LockerReadingNotesDetailActivity::class.java).apply {
                putExtra(INTENT_CONTENTS_NO, contentsNo)
                putExtra(INTENT_TITLE, title)
            }
    }
}
