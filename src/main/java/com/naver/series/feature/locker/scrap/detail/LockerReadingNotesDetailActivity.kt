/*
 * Shows one content's reading notes as a tab pager, using the contentsNo and title that
 * createIntent puts into the intent. On first creation it attaches the viewer starter and purchase
 * fragments, and each tab selection is logged as an NDS event. A purchase-event observer starts
 * the viewer after a completed purchase, but only for free content or when auto-download after
 * purchase is on, and then forwards any Braze responses. Purchasing, viewer start and the download
 * setting live in three separate view models that this activity wires together.
 */
package com.naver.series.feature.locker.scrap.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.extension.sendBrazePurchaseEventResponses
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.common.ui.viewer.starter.addViewerStarterFragmentToActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.ui.removeTooltip
import com.naver.series.feature.locker.databinding.LockerReadingNotesDetailActivityBinding
import com.naver.series.feature.locker.scrap.LockerReadingNotesDetailTab
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LockerReadingNotesDetailActivity : Hilt_LockerReadingNotesDetailActivity() {
    private lateinit var binding: LockerReadingNotesDetailActivityBinding

    private val purchaseViewModel by viewModels<PurchaseViewModel>()

    @Inject
    lateinit var fragmentCreator: FragmentCreator

    private val starterViewModel: ViewerStarterViewModel by viewModels()

    @Inject
    lateinit var clientLogger : ClientLogger

    private val readingNotesViewModel by viewModels<LockerReadingNotesDetailActivityViewModel>()

    /**
     * Adds the purchase fragment without a container, registered under the enum name as its tag so
     * the tag lookup can find an existing instance.
     */
    private fun showPurchaseFragment() {
        val uniqueName = FragmentProvider.UniqueName.PURCHASE
        val tag = uniqueName.name
        // 중복 생성 방지
        if (supportFragmentManager.findFragmentByTag(tag) != null)
            return

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = fragmentCreator.createFragment(uniqueName)
        transaction.add(fragment, tag)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockerReadingNotesDetailActivityBinding.inflate(layoutInflater)

        // Edge-to-edge is enabled before the content is set; insets are applied to the root once
        // it is attached, including the IME inset.
        enableEdgeToEdge()
        setContentView(binding.root)

        setupEdgeToEdgeInsets(binding.root, applyImeInset = true)

        setSupportActionBar(binding.toolbarHome)

        // A missing extra reads as 0, which is treated as invalid.
        val contentsNo = intent.getIntExtra(CONTENTS_NO, 0)
        val contentsTitle = intent.getStringExtra(TITLE).orEmpty()

        if (contentsNo == 0) {
            Timber.e("contentsNo is 0")
            finish()
        }

        binding.textviewTitle.text = contentsTitle
        binding.viewPager.adapter = LockerReadingNotesDetailPagerAdapter(this, contentsNo)
        // The tab at position n takes the title of the nth LockerReadingNotesDetailTab value, so
        // tab order follows the enum's declaration order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(LockerReadingNotesDetailTab.values()[position].tabTitleResId)
            tab.removeTooltip()
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The same position-to-enum mapping picks the log event; for example, position
                    // 1 maps to BOOKMARK and logs bookmarkListTab.
                    when (LockerReadingNotesDetailTab.values()[it.position]) {
                        LockerReadingNotesDetailTab.HIGHLIGHT_AND_MEMO -> {
                            NdsEventLogger.eventOnCurrentScreen("highlightListTab")
                        }

                        LockerReadingNotesDetailTab.BOOKMARK -> {
                            NdsEventLogger.eventOnCurrentScreen("bookmarkListTab")
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })

        // After recreation the fragment manager restores these fragments itself, so adding them
        // again is limited to the first creation.
        if (savedInstanceState == null) {
            addViewerStarterFragmentToActivity()
            showPurchaseFragment()
        }

        purchaseViewModel.purchasingEventLiveData.observe(this) {
            // A null event or already-consumed content ends handling here, so a replayed LiveData
            // value does not start the viewer twice.
            val context = it?.getContentIfNotHandled() ?: return@observe

            if (context.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                // The state is reset before the free/auto-download check, so it is cleared even
                // when the viewer is not started.
                purchaseViewModel.resetPurchaseState()

                // 무료이거나 구매 후 자동 다운로드인 경우에만 뷰어 실행
                if (!context.free && !readingNotesViewModel.isAutoDownloadAfterPurchase()) {
                    // For example, with a paid purchase and auto-download off, the observer
                    // returns here, the viewer is not started and Braze responses are not sent.
                    return@observe
                }

                // No volume name is available here, so an empty string is passed; a free purchase
                // also sets defaultFree to true.
                starterViewModel.startViewer(contentsNo = context.contentsNo, volumeNo = context.volumeNo,
                    serviceType = context.serviceType, volumeName = "", defaultFree = context.free, location = context.location)

                context.brazeEventResponse?.run {
                    sendBrazePurchaseEventResponses(this)
                }
            }
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENTS_NO = "contentsNo"

        /**
         * The extra keys match the ones onCreate reads, so an intent built here passes the
         * contentsNo check whenever contentsNo is not 0.
         */
        fun createIntent(context : Context, contentsNo : Int, title : String) : Intent {
            return Intent(context, LockerReadingNotesDetailActivity::class.java)
                .putExtra(CONTENTS_NO, contentsNo)
                .putExtra(TITLE, title)
        }
    }
}
