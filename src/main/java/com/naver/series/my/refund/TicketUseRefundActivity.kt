/*
 * Shows one ticket purchase and lets the user refund it. onCreate reads the purchase sequence and
 * asks the view model to validate the refund, then fills the views from the result. Failures come
 * back through networkState, which dismisses the loading dialog and shows either the API message
 * or a network toast. A confirmed refund that succeeds returns RESULT_OK along with the refunded
 * sequence.
 */
package com.naver.series.my.refund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.ActivityMyRefundTicketUseBinding
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showBlockingMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TicketUseRefundActivity : Hilt_TicketUseRefundActivity() {
  private var loadingDialogManager: LoadingDialogManager? = null
  private var purchaseSequence = 0L

  @Inject
  lateinit var clientLogger: ClientLogger

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityMyRefundTicketUseBinding.inflate(layoutInflater)
    enableEdgeToEdgeWithStyle()
    setContentView(binding.root)
    binding.root.applySystemBarInsets()

    // Bundle.getLong never returns null, so the intent extra is read only when there is no saved
    // bundle. A missing key gives 0 either way, and 0 trips the blocking dialog below.
    purchaseSequence = savedInstanceState?.getLong("purchaseSequence")
      ?: intent.getLongExtra("purchaseSequence", 0)
    if (purchaseSequence == 0L) {
      AlertDialog.Builder(this).showBlockingMessage(R.string.network_error_message) { finish() }
      return
    }

    NdsEventLogger.site("my_contents_ticket_refund")

    loadingDialogManager = LoadingDialogManager(this)

    val viewModel by viewModels<TicketUseRefundViewModel>()

    // This dialog is dismissed in the success callback below, or when a request fails.
    loadingDialogManager?.show()
    viewModel.validateRefund(purchaseSequence) {
      loadingDialogManager?.dismiss()

      binding.title.text = it.title
      // The volume line is shown only when both descriptions exist, but its text is built in every
      // case.
      binding.purchaseVolumes.isVisible = it.volumeDescription != null && it.useDescription != null
      val s = StringBuilder().apply {
        append(it.volumeDescription).append(" ").append(it.useDescription).append(" ")
        if (it.lendRightDayCount != null) {
          // A volumeCount above 1 picks the multi-volume lending wording. For example, 3 volumes
          // with 7 days uses lend_multi_right_days, while a null count is treated as 0 and gets
          // the single wording.
          if ((it.volumeCount ?: 0) > 1) {
            append(getString(R.string.lend_multi_right_days, it.lendRightDayCount))
          } else {
            append(getString(R.string.lend_single_right_days, it.lendRightDayCount))
          }
        }
      }
      binding.purchaseVolumes.text = s
      binding.textViewPurchaseDate.text = getString(R.string.purchase_date, it.purchaseDate)
      binding.textViewUsedTicketCount.text = getString(
        R.string.text2_template,
        if (it.useType.equals("LEND", true)) {
          getString(R.string.lend)
        } else {
          getString(R.string.buy)
        },
        getString(R.string.number_of_books)
      )
    }

    viewModel.networkState.observe(this) {
      // Only failures that carry an error react here. An API error shows its server message in a
      // dialog that closes the screen, while other errors just show a toast and leave the screen
      // open.
      if (it.status == RunningStatus.FAILED && it.error != null) {
        loadingDialogManager?.dismiss()
        val error = it.error
        if (error is SeriesApiException) {
          AlertDialogHelper.showTitledMessageDialog(this, null, error.apiError.message) { finish() }
        } else {
          showNetworkErrorToast()
        }
      }
    }

    binding.close.setOnClickListener {
      NdsEventLogger.eventOnCurrentScreen("Tabbarback")
      finish()
    }

    binding.textviewMyTicketCancelConfirm.setOnClickListener {
      clientLogger.onClick(null, "LIST", "REFUND", null)
      NdsEventLogger.eventOnCurrentScreen("ok")
      AlertDialogHelper.showConfirmDialog(
        this,
        null,
        message = R.string.alert_cancel_message,
        onPositiveButtonClick = {
          NdsEventLogger.eventOnCurrentScreen("alertOK")
          loadingDialogManager?.show()
          viewModel.refund(purchaseSequence) {
            // Runs only when the view model reports success. It returns the refunded sequence to
            // the caller under refundedPurchaseSequence, then closes.
            showToastRes(R.string.refund_complete_message)
            val intent = Intent().apply {
              putExtra("refundedPurchaseSequence", purchaseSequence)
            }
            setResult(Activity.RESULT_OK, intent)
            loadingDialogManager?.dismiss()
            finish()
          }
        },
        onNegativeButtonClick = {
          NdsEventLogger.eventOnCurrentScreen("alertCancel")
          loadingDialogManager?.dismiss()
        }
      )
    }
  }

  override fun onResume() {
    super.onResume()
    clientLogger.onPageView("PURCHASE_HISTORY_REFUND", null)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saving the sequence lets onCreate restore it from the bundle when the activity is recreated.
    outState.putLong("purchaseSequence", purchaseSequence)
  }
}
