/*
 * Shows the refund screen for a single multi-purchase sequence. The sequence comes from saved
 * state or the launching intent. The view model validates it, and the response drives the refund
 * layout and the action button. Confirming starts the refund, and the view model's polling state
 * then controls a loading dialog. On completion the activity returns RESULT_OK with the sequence
 * and closes. A separate network-state observer reports failures as a dialog or a toast.
 */
package com.naver.series.my.refund

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.common.ui.purchase.bindRefundLayout
import com.naver.series.common.ui.purchase.toRefundLayoutBindingModel
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.my.PollingTypeResponse
import com.naver.series.databinding.ActivityPurchaseRefundBinding
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.extension.android.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MultiPurchaseRefundActivity : Hilt_MultiPurchaseRefundActivity() {

    @Inject
    lateinit var clientLogger: ClientLogger

    private val viewModel by viewModels<MultiPurchaseRefundViewModel>()

    /**
     * Created in onCreate; cancelling the loading dialog closes the whole screen.
     */
    private var loadingDialogManager: LoadingDialogManager? = null

    /**
     * Zero means no sequence was supplied; onSaveInstanceState persists the value so a recreated
     * activity reuses it.
     */
    private var multiPurchaseSequence: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPurchaseRefundBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.FixedTopBar(binding.toolbar))

        loadingDialogManager = LoadingDialogManager(this) {
            it.setOnCancelListener {
                finish()
            }
        }

        // A non-null saved bundle wins; Bundle.getLong returns 0 for an absent key. For example, a
        // launch with extra 42 yields 42, and after rotation the bundle again yields 42.
        multiPurchaseSequence = savedInstanceState?.getLong("multiPurchaseSequence")
            ?: intent.getLongExtra("multiPurchaseSequence", 0L)

        // Without a sequence the screen shows a blocking error and returns before any observer is
        // registered, so no request is made.
        if (multiPurchaseSequence == 0L) {
            AlertDialog.Builder(this).showBlockingMessage(R.string.network_error_message) {
                finish()
            }
            return
        }

        NdsEventLogger.site("my_contents_multi_refund")

        // Null responses are ignored; each non-null response rebinds the layout and replaces the
        // button's click listener with one tied to that response.
        viewModel.requestValidate(multiPurchaseSequence).observe(this) { response ->
            if (response == null) return@observe

            val layoutBindingModel = response.toRefundLayoutBindingModel()
            binding.layoutCancelInfo.bindRefundLayout(layoutBindingModel)
            binding.textViewGuide.setBulletText(
                resources.getStringArray(R.array.my_purchase_refund_footer_message).toList(),
                5f,
                null,
                null,
            )

            // The label depends on refundability: refundable purchases offer cancellation, others
            // only a confirm that closes.
            binding.textviewMyPurchaseRefund.setText(
                if (response.refundable) R.string.select_purchase_cancel else R.string.confirm
            )

            binding.textviewMyPurchaseRefund.setOnClickListener {

                clientLogger.onClick(null, "LIST", "REFUND", null)
                NdsEventLogger.eventOnCurrentScreen("ok")

                // Only the dialog's positive action starts the refund; a non-refundable response
                // makes the button just close the screen.
                if (response.refundable) {
                    AlertDialogHelper.showConfirmDialog(
                        this,
                        null,
                        R.string.alert_cancel_message,
                        {
                            NdsEventLogger.eventOnCurrentScreen("alertOK")
                            viewModel.startPurchaseRefund(multiPurchaseSequence)
                        }
                    )
                } else {
                    NdsEventLogger.eventOnCurrentScreen("alertCancel")
                    finish()
                }

            }
        }

        viewModel.networkState.observe(this) { networkState ->
            val error = networkState.error

            // Only FAILED states carrying an error react; API errors show the server message and
            // close on the positive button, while other errors show a toast and leave the screen
            // open.
            if (networkState.status == RunningStatus.FAILED && error != null) {
                if (error is SeriesApiException) {
                    AlertDialogHelper.showTitledMessageDialog(
                        context = this,
                        title = null,
                        message = error.apiError.message,
                        actionPositive = {
                            finish()
                        }
                    )
                } else {
                    showNetworkErrorToast()
                }
            }
        }

        viewModel.pollingState.observe(this) { pollingState ->
            if (pollingState == null) return@observe

            when (pollingState) {
                // START shows the loading dialog while the refund is polled.
                PollingTypeResponse.START -> {
                    loadingDialogManager?.show()
                }
                PollingTypeResponse.COMPLETE -> {
                    loadingDialogManager?.dismiss()
                    val resultIntent = Intent()
                    // Callers read refundedPurchaseSequence from the result to see which purchase
                    // was refunded.
                    resultIntent.putExtra("refundedPurchaseSequence", multiPurchaseSequence)
                    setResult(RESULT_OK, resultIntent)

                    val message = getString(R.string.refund_complete_message)
                    showToast(message)
                    finish()
                }
                // Failure dismisses the loader and shows a toast but keeps the screen open, so the
                // user can try again.
                PollingTypeResponse.INVALID, PollingTypeResponse.ERROR -> {
                    loadingDialogManager?.dismiss()
                    showNetworkErrorToast()
                }
            }
        }

        binding.close.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("Tabbarback")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens, not only on first display.
        clientLogger.onPageView("PURCHASE_HISTORY_REFUND", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("multiPurchaseSequence", multiPurchaseSequence)
    }

}
