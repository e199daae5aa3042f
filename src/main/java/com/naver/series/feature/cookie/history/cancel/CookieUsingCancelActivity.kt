/*
 * Shows a confirmation screen for cancelling (refunding) one cookie purchase, identified by
 * cancelSequence, and reports the result back to the caller. The sequence is read from saved state
 * or the launching intent. The view model is then created lazily with that sequence, and its
 * validationData LiveData fills the labels. Confirming through an alert calls cancelCookie and
 * shows a loading dialog. On success the activity sets RESULT_OK with the sequence and finishes;
 * an API error shows an alert that closes the screen, and any network state emission shows a toast
 * and closes it.
 */
package com.naver.series.feature.cookie.history.cancel

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.cookie.CookieCancelValidationResponse
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.databinding.MyCookieCancelActivityBinding
import com.naver.series.feature.cookie.history.cancel.viewmodel.CookieUsingCancelViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CookieUsingCancelActivity : Hilt_CookieUsingCancelActivity() {

    lateinit var binding: MyCookieCancelActivityBinding

    /**
     * Stays 0 when neither saved state nor the intent supplies a value. It must be set before
     * viewModel is first read, because the factory captures the value only at that moment.
     */
    private var cancelSequence: Long = 0

    @Inject
    lateinit var viewModelFactory: CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Built on first show, after the user confirms. Cancelling the loading dialog closes the whole
     * screen, so the user is never left on a screen whose request is still pending.
     */
    private val loadingDialogManager by lazy {
        LoadingDialogManager(this, applyOption = { dialog ->
            dialog.setOnCancelListener {
                finish()
            }
        })
    }

    /**
     * The factory lambda runs on first access in observeViewModel, by which time restoreState has
     * already set cancelSequence.
     */
    private val viewModel: CookieUsingCancelViewModel by viewModels {
        CookieUsingCancelViewModel.provideFactory(
            viewModelFactory,
            cancelSequence
        )
    }

    private fun bindCookieInfo(cookieData: CookieCancelValidationResponse?) {
        with(binding.layoutCancelNormal) {
            title.text = cookieData?.title
            // The description only shows when both parts are non-null, though its text is still
            // assigned when hidden.
            description.isVisible =
                cookieData?.volumeDescription != null && cookieData.useDescription != null

            // Joins the volume and use descriptions with spaces and appends the lend-days text
            // when the count is positive. For example, lendRightDayCount 3 with volumeCount 2 uses
            // the multi-volume string formatted with 3, and volumeCount 1 uses the single string.
            description.text = cookieData?.let {
                buildString {
                    append(it.volumeDescription)
                    append(" ")
                    append(it.useDescription)
                    append(" ")
                    if (it.lendRightDayCount.intOrZero() > 0) {
                        append(
                            getString(
                                if (it.volumeCount > 1) R.string.lend_multi_right_days else R.string.lend_single_right_days,
                                it.lendRightDayCount
                            )
                        )
                    }
                }
            }

            purchaseDate.text = cookieData?.let {
                it.purchaseDate?.let { date ->
                    getString(R.string.purchase_date, date)
                }
            }

            textViewUsedCookieCount.text = cookieData?.let {
                getString(R.string.my_cookie_cancel_used_cookie_count, it.usePassCount)
            }

            // The non-refundable count is used minus cancelable passes; for example, 10 used and 7
            // cancelable shows 3.
            textViewInvalidRefundCookieCount.text = cookieData?.let {
                getString(
                    R.string.my_cookie_cancel_expired_cookie_count,
                    (it.usePassCount - it.cancelablePassCount)
                )
            }
            textViewCancelableCookieCount.text = cookieData?.let {
                getString(R.string.my_cookie_cancel_cancelable_cookie_count, it.cancelablePassCount)
            }
        }
    }

    private fun initViews() {
        // Edge-to-edge is enabled before setContentView, and system bar insets are then applied to
        // the root so content clears the bars.
        binding = MyCookieCancelActivityBinding.inflate(layoutInflater).also {
            enableEdgeToEdgeWithStyle()
            setContentView(it.root)
            it.root.applySystemBarInsets()

            // The footer usage notes are rendered as a bulleted list built from the string array.
            it.textViewUsageInfo.setBulletText(
                resources.getStringArray(R.array.my_cookie_cancel_footer_message).toList(),
                5f,
                null,
                null
            )
        }
    }

    private fun setupClickListeners() {
        binding.close.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("Tabbarback")
            finish()
        }
        binding.textviewMyCookieCancelConfirm.setOnClickListener {
            clientLogger.onClick(
                areaName = "REFUND",
                elementName = "LIST"
            )
            NdsEventLogger.eventOnCurrentScreen("ok")
            // Cancellation starts only on the positive button; the negative button just logs the
            // event.
            AlertDialog.Builder(this)
                .setMessage(R.string.alert_cancel_message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    NdsEventLogger.eventOnCurrentScreen("alertOK")
                    viewModel.cancelCookie()
                    loadingDialogManager.show()
                }
                .setNegativeButton(R.string.no) { _, _ ->
                    NdsEventLogger.eventOnCurrentScreen("alertCancel")
                }
                .create()
                .showDialogSafely()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            validationData.observe(this@CookieUsingCancelActivity) {
                bindCookieInfo(it)
            }
            cancelSuccess.observe(this@CookieUsingCancelActivity) {
                val message = getString(R.string.refund_complete_message)
                showToast(message)

                // The result carries the cancelled sequence under "refundedPurchaseSequence", so
                // the caller can tell which purchase was refunded.
                Intent().apply {
                    putExtra("refundedPurchaseSequence", cancelSequence)
                }.also {
                    setResult(RESULT_OK, it)
                }
                finish()
            }
            // Null errors are ignored. Pressing OK finishes the activity and then dismisses the
            // alert.
            apiError.observe(this@CookieUsingCancelActivity) {
                it?.let { error ->
                    AlertDialog.Builder(this@CookieUsingCancelActivity)
                        .setMessage(error.message)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            finish()
                            dialog.dismiss()
                        }.showAlertDialogSafely()
                }
            }
            // Each emitted state, whatever its status, ends the screen with a network error toast.
            networkState.observe(this@CookieUsingCancelActivity) { networkState ->
                networkState.status
                showNetworkErrorToast()
                finish()
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state wins over the intent. On a first launch the bundle is null, so the intent
        // extra is used, and it falls back to 0 when absent.
        cancelSequence = savedInstanceState?.getLong("cancelSequence")
            ?: intent.getLongExtra("cancelSequence", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NdsEventLogger.site("my_contents_refund")
        // Must run before observeViewModel, whose first viewModel access builds the view model
        // with cancelSequence.
        restoreState(savedInstanceState)
        initViews()
        observeViewModel()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the background.
        clientLogger.onPageView("PURCHASE_HISTORY_REFUND", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated activity rebuilds its view model for the same purchase.
        outState.putLong("cancelSequence", cancelSequence)
    }
}
