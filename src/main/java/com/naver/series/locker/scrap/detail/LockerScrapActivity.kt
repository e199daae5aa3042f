/*
 * Hosts the scrap detail screen for one contents number, which it reads from the launching intent.
 * On first creation it adds the viewer-starter and purchase fragments and the scrap list fragment.
 * It also listens for purchase events and opens the viewer once a purchase completes.
 */
package com.naver.series.locker.scrap.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.databinding.LockerScrapActivityBinding
import com.naver.series.extension.TAG
import com.naver.series.extension.sendBrazePurchaseEventWithEntity
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.purchase.addPurchaseFragment
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.viewer.starter.addViewerStarterFragment

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class LockerScrapActivity : HiltBaseActivity() {

    private lateinit var binding: LockerScrapActivityBinding
    private val lockerScrapViewModel by viewModels<LockerScrapViewModel>()
    private val purchaseViewModel by viewModels<PurchaseViewModel>()
    private val viewerStarterViewModel by viewModels<ViewerStarterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<LockerScrapActivityBinding>(this, R.layout.locker_scrap_activity)
        binding.lifecycleOwner = this
        binding.viewModel = lockerScrapViewModel

        setSupportActionBar(binding.toolbarHome)

        // A missing extra reads as 0, which the check below treats as invalid and logs before
        // finishing.
        val contentsNo = intent.getIntExtra(CONTENTS_NO, 0)
        val title = intent.getStringExtra(TITLE).orEmpty()

        if (contentsNo == 0) {
            Timber.tag(TAG).e("contentsNo is 0")
            finish()
        }

        lockerScrapViewModel.setTitle(title)

        // After recreation the fragment manager restores the fragments on its own, so adding them
        // only on first creation avoids duplicate fragments.
        if (savedInstanceState == null) {

            addViewerStarterFragment()
            addPurchaseFragment()

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                binding.sectionFragment.id,
                LockerScrapFragment.createFragment(
                    contentsNo
                )
            ).commit()
        }

        purchaseViewModel.purchaseEvent.observe(this) {
            // contentIfNotHandled hands out each event only once, so a redelivered event after
            // rotation is ignored.
            val context = it?.contentIfNotHandled
            if (context?.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) {
                purchaseViewModel.doClear()
                // The viewer opens right away only for free contents or when the user has turned
                // on auto-download after purchase; the analytics event is sent only on that path.
                if (context.free || SeriesPreference.autoDownloadAfterPurchase) {
                    viewerStarterViewModel.openViewerOnly(context.serviceType, context.contentsNo, context.volumeNo, context.location)

                    context.moshiBrazeEventEntity?.let {
                        sendBrazePurchaseEventWithEntity(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both keys are private, so callers must build the intent through createActivityIntent for
         * onCreate to find the extras.
         */
        private const val CONTENTS_NO = "contentsNo"
        private const val TITLE = "title"
        fun createActivityIntent(
            context: Context,
            contentsNo: Int,
            title: String
        ): Intent =
            Intent(context, LockerScrapActivity::class.java)
                .putExtra(CONTENTS_NO, contentsNo)
                .putExtra(TITLE, title)
    }
}
