/*
 * Shows a refund screen for a bundle purchase, identified by a purchase sequence number that comes
 * from the launching intent or from saved state and is passed into the view model's factory. The
 * view model's validation data fills in the refund summary. Tapping the Compose cancel button asks
 * for confirmation, and a yes calls the view model's cancelBundle. The success, API error and
 * network state streams each close the screen, and success also returns the sequence as the
 * activity result. onCreate must restore the sequence before observing, because the first
 * viewModel access builds the view model with whatever value the sequence holds then.
 */
package com.naver.series.feature.cookie.history.cancel

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.network.cookie.BundleCancelValidationResponse
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.databinding.MyBundleCancelActivityBinding
import com.naver.series.feature.cookie.history.cancel.viewmodel.BundleUsingCancelViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BundleUsingCancelActivity : Hilt_BundleUsingCancelActivity() {

    @Inject
    lateinit var viewModelFactory: BundleUsingCancelViewModel.BundleUsingCancelViewModelFactory

    @Inject
    lateinit var clientLogger: ClientLogger

    lateinit var binding: MyBundleCancelActivityBinding

    /**
     * Stays zero until restoreCancelSequence runs; it is also handed back as the refund result.
     */
    private var cancelSequence: Long = 0L
    /**
     * Built lazily on first access, so the value cancelSequence holds at that moment is fixed into
     * the view model for its lifetime.
     */
    private val viewModel: BundleUsingCancelViewModel by viewModels {
        BundleUsingCancelViewModel.provideFactory(viewModelFactory, cancelSequence)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NdsEventLogger.site("my_contents_refund")

        // This must come before observeViewModel, whose access creates the view model, and
        // initViews must come before the later calls because they use binding.
        restoreCancelSequence(savedInstanceState)
        initViews()
        observeViewModel()
        initListener()
    }

    override fun onResume() {
        super.onResume()

        clientLogger.onPageView("PURCHASE_HISTORY_REFUND", null)
    }

    private fun initViews() {
        binding = MyBundleCancelActivityBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle()

        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        binding.textViewUsageInfo.setBulletText(
            resources.getStringArray(R.array.bundle_contents_refund_information).toList(),
            5f,
            null,
            null
        )
    }

    private fun initListener() {
        binding.close.setOnClickListener(::onBackClick)

        binding.composeViewCancel.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
            )
            setContent {
                SeriesTheme {
                    PurchaseCancelButton(
                        onClick = ::onClickCancel,
                    )
                }
            }
        }
    }

    // 환불 신청 dialog
    private fun onClickCancel() {
        clientLogger.onClick(areaName = "LIST", elementName = "REFUND", integrationLogList = null)

        AlertDialog.Builder(this)
            .setMessage(R.string.alert_cancel_message)
            .setPositiveButton(R.string.yes, ::onCancelConfirmed)
            .setNegativeButton(R.string.no, ::onCancelDismissed)
            .create()
            .showDialogSafely()
    }

    private fun onBackClick(view: View) {
        NdsEventLogger.eventOnCurrentScreen("Tabbarback")
        finish()
    }

    private fun restoreCancelSequence(savedInstanceState: Bundle?) {
        // Bundle.getLong gives 0 for a missing key rather than null, so once a saved bundle exists
        // the intent extra is never read; e.g. an extra of 42 is saved by onSaveInstanceState and
        // read back as 42 after recreation.
        cancelSequence = savedInstanceState?.getLong("cancelSequence")
            ?: intent.getLongExtra("cancelSequence", 0)
    }

    private fun observeViewModel() {
        viewModel.let {
            it.validationData.observe(this, ::onValidationResponse)
            it.cancelSuccess.observe(this, ::onRefundComplete)
            it.apiError.observe(this, ::onApiError)
            it.networkState.observe(this, ::onNetworkState)
        }
    }

    private fun onValidationResponse(item: BundleCancelValidationResponse?) {
        showCancelInfo(item)
    }

    /**
     * A null item clears the texts and hides the total count row.
     */
    private fun showCancelInfo(item: BundleCancelValidationResponse?) = with(binding.layoutCancelBundle) {
        title.text = item?.title
        totalCount.apply {
            isVisible = item != null
            text = item?.let {
                getString(
                    R.string.my_bundle_cancel_count,
                    it.volumeCount,
                    it.volumeUnitName,
                    getString(if (it.useType.equals("LEND", ignoreCase = true)) R.string.lend else R.string.buy)
                )
            }
        }
        purchaseDate.text =
            item?.let { getString(R.string.purchase_info_date, it.purchaseDate.formatDateTimeWithSeconds()) }
        textViewUsedCookieCount.text = item?.let {
            getString(R.string.my_purchse_refund_cookie_count, it.usePassCount)
        }
        // The receiver is whether any passes are non-refundable; e.g. a count of 3 shows both
        // invalid rows, while 0 or a null item hides them even though the text is still set with
        // 0.
        with((item?.invalidRefundPassCount ?: 0) > 0) {
            textViewInvalidRefundCookieCount.text =
                getString(R.string.my_purchse_refund_cookie_count, item?.invalidRefundPassCount ?: 0)
            invalidRefundCookie.isVisible = this
            layoutInvalidRefundCookie.isVisible = this
        }
        textViewRefundCookieCount.text = item?.let {
            getString(R.string.my_purchse_refund_cookie_count, it.refundPassCount)
        }
    }

    private fun onNetworkState(state: NetworkState) {
        // Every emitted state, whatever its value, shows the error toast and closes the screen.
        showNetworkErrorToast()
        finish()
    }

    private fun onRefundComplete(data: Boolean?) {
        showToast(
            getString(R.string.refund_complete_message)
        )

        // 환불한 데이터의 구매번호를 넘긴다.
        Intent()
            .apply { putExtra("refundedPurchaseSequence", cancelSequence) }
            .run { setResult(Activity.RESULT_OK, this) }
        finish()
    }

    private fun onApiError(apiError: ApiError?) {
        // A null error shows no dialog and leaves the screen open.
        apiError?.run {
            AlertDialog.Builder(this@BundleUsingCancelActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, ::dismissDialog)
                .setOnDismissListener {
                    finish()
                }
                .showAlertDialogSafely()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        NdsEventLogger.eventOnCurrentScreen("alertOK")
        // The outcome comes back through the cancelSuccess and apiError observers, not as a return
        // value.
        viewModel.cancelBundle()
    }

    private fun onCancelDismissed(dialog: DialogInterface, which: Int) {
        NdsEventLogger.eventOnCurrentScreen("alertCancel")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the sequence across recreation so restoreCancelSequence can read it back.
        outState.putLong("cancelSequence", cancelSequence)
    }
}
